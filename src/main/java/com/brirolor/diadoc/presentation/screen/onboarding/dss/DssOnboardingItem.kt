package com.brirolor.diadoc.presentation.screen.onboarding.dss

import com.brirolor.diadoc2.R

/**
 * Each subtype selects its own row layout in DssOnboardingDialogFragment.
 */
sealed class DssOnboardingItem {
    class Title : DssOnboardingItem() {
        val textRes = R.string.dss_title
    }

    class Text : DssOnboardingItem() {
        val textRes = R.string.dss_description
    }

    class Header : DssOnboardingItem() {
        val textRes = R.string.dss_header
    }

    class NumberedText(val number: Int, val textRes: Int) : DssOnboardingItem()

    class Button : DssOnboardingItem() {
        val textRes = R.string.dss_button
    }
}
