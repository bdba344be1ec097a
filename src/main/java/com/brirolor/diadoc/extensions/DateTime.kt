package com.brirolor.diadoc.extensions

import org.threeten.bp.LocalTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.temporal.ChronoUnit
import org.threeten.bp.temporal.TemporalAdjusters

/**
 * The last moment of this date's year, in the same offset.
 */
fun OffsetDateTime.atEndOfYear(): OffsetDateTime = with(TemporalAdjusters.lastDayOfYear()).with(LocalTime.MAX)


/**
 * The start of this moment's day on this device's clock, so that moments of one local day compare
 * equal whatever offset they were given in.
 */
fun OffsetDateTime.truncateTime(): OffsetDateTime =
    atZoneSameInstant(ZoneId.systemDefault()).truncatedTo(ChronoUnit.DAYS).toOffsetDateTime()
