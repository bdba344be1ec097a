/*
 * Kinds of help screen rows, each carrying the string resource, number or drawable its row shows;
 * Text always shows one fixed description string.
 */
package com.brirolor.diadoc.presentation.screen.help

import android.graphics.drawable.Drawable
import com.brirolor.diadoc2.R

sealed class HelpItem {
    class Header(val textRes: Int) : HelpItem()
    class Text : HelpItem() {
        val textRes = R.string.help_description
    }
    class NumberedText(val number: Int, val textRes: Int) : HelpItem()
    class ImagedText(val image: Drawable?, val textRes: Int) : HelpItem()
    class Image(val image: Drawable?) : HelpItem()
}
