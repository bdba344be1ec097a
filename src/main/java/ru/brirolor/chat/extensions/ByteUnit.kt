/*
 * Wraps a byte count, orders values by that count, and formats it in 1000-based units with Russian
 * labels and at most one fractional digit.
 */
package ru.brirolor.chat.extensions

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

data class ByteUnit(val bytes: Long) : Comparable<ByteUnit> {
    private val formatter = DecimalFormat("#0.#", DecimalFormatSymbols.getInstance(Locale.US))
    val kilobytes: Double = bytes / 1000.0
    val megabytes: Double = (bytes / 1000.0) / 1000.0

    fun format(): String {
        return when {
            // For example, 2,500,000 bytes gives 2.5 megabytes, shown as "2.5 Мбайт"; US symbols
            // force a dot as the separator.
            megabytes >= 1 -> "${formatter.format(megabytes)} Мбайт"
            kilobytes >= 1 -> "${formatter.format(kilobytes)} Кбайт"
            else -> "${formatter.format(bytes)} байт"
        }
    }

    override fun compareTo(other: ByteUnit): Int = bytes.compareTo(other.bytes)
}
