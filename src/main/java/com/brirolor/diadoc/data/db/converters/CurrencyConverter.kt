/*
 * Stores a Currency as its ISO 4217 code and rebuilds it from that code, keeping null as null.
 */
package com.brirolor.diadoc.data.db.converters

import java.util.Currency

object CurrencyConverter {

    @JvmStatic
    fun fromCurrency(value: Currency?): String? {
        return value?.currencyCode
    }

    @JvmStatic
    fun toCurrency(value: String?): Currency? {
        // An unknown code makes getInstance throw IllegalArgumentException.
        return value?.let { Currency.getInstance(it) }
    }

}
