/*
 * Russian-locale date patterns; the format extension applies the chosen entry's stored formatter
 * to an OffsetDateTime.
 */
package com.brirolor.diadoc.extensions

import java.util.Locale
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * Поддерживаемые форматы вывода даты
 */
enum class DateFormat(val formatter: DateTimeFormatter) {
    D_MMMM(DateTimeFormatter.ofPattern("d MMMM", Locale("ru", "RU"))),
    D_MMMM_YYYY(DateTimeFormatter.ofPattern("d MMMM yyyy", Locale("ru", "RU"))),
    D_MMMM_HH_MM(DateTimeFormatter.ofPattern("d MMMM HH:mm", Locale("ru", "RU"))),
    D_MMMM_YYYY_HH_MM(DateTimeFormatter.ofPattern("d MMMM yyyy HH:mm", Locale("ru", "RU")))
}

/**
 * The inner call binds to the member format(DateTimeFormatter), since members win over extensions,
 * so it does not recurse; D_MMMM prints day 5 of March as "5 марта".
 */
fun OffsetDateTime.format(format: DateFormat): String = format(format.formatter)
