/*
 * Lists the four quarters with number, Roman symbol and month range; ofMonth maps a month number
 * to its quarter.
 */
package com.brirolor.diadoc.domain.model.common

import kotlin.ranges.IntRange

@Suppress("unused")
enum class DateQuarter(
        val quarter: Int,
        val symbol: String,
        val monthRange: IntRange
) {
    One(quarter = 1, symbol = "I", monthRange = 1..3),
    Two(quarter = 2, symbol = "II", monthRange = 4..6),
    Three(quarter = 3, symbol = "III", monthRange = 7..9),
    Four(quarter = 4, symbol = "IV", monthRange = 10..12);

    companion object {
        fun ofMonth(monthOfYear: Int): DateQuarter {
            // Scans in declaration order; month 5 matches Two via 4..6, while 0 or 13 matches
            // none, so first throws NoSuchElementException.
            return values().first { it.monthRange.contains(monthOfYear) }
        }
    }
}
