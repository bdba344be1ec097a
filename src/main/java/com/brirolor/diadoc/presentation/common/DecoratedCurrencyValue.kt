package com.brirolor.diadoc.presentation.common

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.brirolor.diadoc.domain.model.document.aggregate.CurrencyValue

/**
 * An amount shown after a label ([prefix], as "НДС"), in [valueColor] or the default text colour
 * when null. With no amount only the label shows (as "Без НДС").
 */
data class DecoratedCurrencyValue(
    val currencyValue: CurrencyValue,
    @StringRes val prefix: Int,
    @ColorRes val valueColor: Int?
)
