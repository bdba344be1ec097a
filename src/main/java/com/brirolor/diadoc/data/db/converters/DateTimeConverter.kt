/*
 * Writes an OffsetDateTime as ISO-8601 text that includes its offset, such as
 * 2021-03-04T10:15:30+03:00, and parses it back, so the offset survives the round trip.
 */
package com.brirolor.diadoc.data.db.converters

import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter

object DateTimeConverter {

    private val formatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME

    @JvmStatic
    fun fromOffsetDateTime(value: OffsetDateTime?): String? {
        return value?.format(formatter)
    }

    @JvmStatic
    fun toOffsetDateTime(value: String?): OffsetDateTime? {
        // Text in any other form makes parse throw DateTimeParseException.
        return value?.let { formatter.parse(it, OffsetDateTime::from) }
    }

}
