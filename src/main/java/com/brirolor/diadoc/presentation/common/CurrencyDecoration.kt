/*
 * Builds a label-plus-amount text from a DecoratedCurrencyValue. It uses one ru-RU currency
 * format, which is public and shared with CurrencyTextView, and switches that format's currency
 * before each use.
 */
package com.brirolor.diadoc.presentation.common

import android.content.res.Resources
import java.text.NumberFormat
import java.util.Locale

/**
 * Formats amounts of money the Russian way, as "1 250,00 ₽".
 */
class CurrencyDecoration(private val resources: Resources) {

    /** Set its currency before formatting an amount with it. */
    val numberFormat: NumberFormat = NumberFormat.getCurrencyInstance(Locale("ru", "RU"))

    /**
     * The text of [value]: its label and amount, only the label when there is no amount; null for
     * no value.
     */
    fun setCurrencyValue(value: DecoratedCurrencyValue?): String? {
        value ?: return null
        val prefix = resources.getString(value.prefix)
        val amount = value.currencyValue.value ?: return prefix
        // The format is shared and mutable, so its currency is set on every call; otherwise an
        // earlier value's currency would carry over.
        numberFormat.currency = value.currencyValue.currency
        return "$prefix ${numberFormat.format(amount)}"
    }
}
