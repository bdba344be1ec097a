/*
 * Checks that a server tick count survives being mapped to a date-time, converted to the database
 * string and converted back.
 */
package com.brirolor.diadoc.data

import android.app.Application
import com.brirolor.diadoc.data.db.converters.DateTimeConverter
import com.brirolor.diadoc.data.network.mapper.common.DateTimeMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DateTimeMappingTest {

    @Test
    fun netTicksFromTheServerSurviveTheDatabaseColumn() {
        val mapper = DateTimeMapper()
        val ticks = 638400000000000000L

        val stored = DateTimeConverter.fromOffsetDateTime(mapper.map(ticks))

        assertEquals("2024-01-04T21:20:00Z", stored)
        // The stored string is converted back and mapped to ticks again, and the result must equal
        // the input exactly.
        assertEquals(ticks, mapper.map(DateTimeConverter.toOffsetDateTime(stored)))
        // A zero tick count maps to no date at all.
        assertNull(mapper.map(0L as Long?))
    }
}
