/*
 * Converts nullable BigDecimal values to Double and back, with null passing through unchanged in
 * both directions.
 */
package com.brirolor.diadoc.data.db.converters

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Преобразователь данных максимум с двумя цифрами после запятой
 */
object BigDecimalConverter {

    @JvmStatic
    fun fromBigDecimal(value: BigDecimal?): Double? {
        return value?.toDouble()
    }

    @JvmStatic
    fun toBigDecimal(value: Double?): BigDecimal? {
        val bigDecimal = value?.let { BigDecimal.valueOf(it) }
        // For example, 1.005 becomes 1.01 here, because valueOf uses the decimal text of the
        // Double; 2.0 becomes 2.00.
        return bigDecimal?.setScale(2, RoundingMode.HALF_UP)
    }

}
