/*
 * Defines the five kinds of rows in the DSS onboarding list, each carrying a string resource. The
 * fragment picks a row layout by subtype.
 */
package com.brirolor.diadoc.presentation.screen.onboarding.dss

import com.brirolor.diadoc2.R

sealed class DssOnboardingItem {
    class Title : DssOnboardingItem() {
        @JvmField val textRes = R.string.dss_title
    }

    class Text : DssOnboardingItem() {
        @JvmField val textRes = R.string.dss_description
    }

    class Header : DssOnboardingItem() {
        @JvmField val textRes = R.string.dss_header
    }

    /**
     * Unlike the fixed rows, this one takes both the shown number and the text resource from the
     * caller.
     */
    class NumberedText(@JvmField val number: Int, @JvmField val textRes: Int) : DssOnboardingItem()

    class Button : DssOnboardingItem() {
        @JvmField val textRes = R.string.dss_button
    }
}
