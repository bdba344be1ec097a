package com.brirolor.diadoc.presentation.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

/**
 * Shows a labelled amount (see [DecoratedCurrencyValue]); hidden while there is none.
 */
class CurrencyTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private val decoration = CurrencyDecoration(resources)

    private val defaultColors = textColors

    fun setCurrencyValue(value: DecoratedCurrencyValue?) {
        text = decoration.setCurrencyValue(value)
        visibility = if (value == null) View.GONE else View.VISIBLE
        val color = value?.valueColor
        if (color != null) setTextColor(ContextCompat.getColor(context, color)) else setTextColor(defaultColors)
    }
}
