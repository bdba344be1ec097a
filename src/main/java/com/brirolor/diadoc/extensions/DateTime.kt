package com.brirolor.diadoc.extensions

import org.threeten.bp.LocalTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.temporal.TemporalAdjusters

/**
 * The last moment of this date's year, in the same offset.
 */
fun OffsetDateTime.atEndOfYear(): OffsetDateTime = with(TemporalAdjusters.lastDayOfYear()).with(LocalTime.MAX)
