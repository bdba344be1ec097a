/*
 * A text view that shows either a plain amount or a labelled one and hides itself when there is
 * nothing to show. Both paths use one CurrencyDecoration's format. When a labelled value brings no
 * colour of its own, the view returns to the colours it was inflated with.
 */
package com.brirolor.diadoc.presentation.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.brirolor.diadoc.domain.model.document.aggregate.CurrencyValue

/**
 * Shows a labelled amount (see [DecoratedCurrencyValue]); hidden while there is none.
 */
class CurrencyTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private val decoration = CurrencyDecoration(resources)

    /**
     * Captured at construction, as XML or the theme set them, so the view can return to these
     * colours after a coloured value.
     */
    private val defaultColors = textColors

    /** An amount without a label; hidden when there is none. */
    fun setCurrencyValue(value: CurrencyValue?) {
        val amount = value?.value
        if (amount != null) decoration.numberFormat.currency = value.currency
        text = amount?.let { decoration.numberFormat.format(it) }
        visibility = if (amount == null) View.GONE else View.VISIBLE
    }

    fun setCurrencyValue(value: DecoratedCurrencyValue?) {
        text = decoration.setCurrencyValue(value)
        // The view stays visible, showing only the label, when the amount is null; only a null
        // value hides it.
        visibility = if (value == null) View.GONE else View.VISIBLE
        val color = value?.valueColor
        if (color != null) setTextColor(ContextCompat.getColor(context, color)) else setTextColor(defaultColors)
    }
}
