/*
 * Holds a decimal amount, which may be null, together with its currency.
 */
package com.brirolor.diadoc.domain.model.document.aggregate

import java.math.BigDecimal
import java.util.Currency

data class CurrencyValue(
    val value: BigDecimal?,
    val currency: Currency
)
