/*
 * Converts between tick counts and UTC OffsetDateTime values in both directions, with the nullable
 * overloads mapping null, and also zero ticks, to null.
 */
package com.brirolor.diadoc.data.network.mapper.common

import org.threeten.bp.Instant
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneOffset

class DateTimeMapper {
    // Ticks are .NET 100-ns intervals since 0001-01-01; 621355968000000000 is the Unix epoch in ticks
    fun map(ticks: Long): OffsetDateTime {
        // Integer division truncates toward zero, so sub-millisecond ticks are dropped; e.g.
        // 621355968000010000 gives 1 ms.
        val epochMillis = (ticks - 621355968000000000L) / 10000L
        return OffsetDateTime.from(OffsetDateTime.ofInstant(Instant.ofEpochMilli(epochMillis), ZoneOffset.UTC))
    }

    fun map(ticks: Long?): OffsetDateTime? {
        if (ticks == null || ticks == 0L) return null
        return map(ticks)
    }

    fun map(offsetDateTime: OffsetDateTime?): Long? {
        if (offsetDateTime == null) return null
        val instant = offsetDateTime.toInstant()
        return instant.toEpochMilli() * 10000L + 621355968000000000L
    }
}
