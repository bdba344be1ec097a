/*
 * Stores one Long per key in CachePreferences. Writers call updateEntitySync with a key built by
 * createCompoundKey. Readers ask isEntitySyncRequired whether a sync is still owed, or
 * isEntitySyncExpired whether a period has passed since the stored time.
 */
package com.brirolor.diadoc.data.repository.repos.sync

import com.brirolor.diadoc.di.provider.DateTimeProvider
import java.util.concurrent.TimeUnit
import ru.brirolor.preferences.RuntimePreferences

/**
 * Keeps, per cache key, when that cache was last filled from the server, in milliseconds. A time of
 * 0 (also what a missing key reads as) marks a cache that must be synced before it is trusted:
 * repositories store 0 after an empty or filtered answer.
 */
class SyncRepository(
    val cachePreferences: CachePreferences,
    val dateTimeProvider: DateTimeProvider,
    val runtimePreferences: RuntimePreferences
) {

    /** Joins two key parts, e.g. ("sync_documents", "box_incoming") gives "sync_documents_box_incoming". */
    fun createCompoundKey(first: String, second: String): String = "${first}_$second"

    fun updateEntitySync(key: String, millis: Long) = cachePreferences.putLong(key, millis)

    /**
     * Only an exact 0 counts, so a very old time still gives false; staleness is left to
     * isEntitySyncExpired.
     */
    fun isEntitySyncRequired(key: String): Boolean = cachePreferences.getLong(key, 0L) == 0L

    /** Whether more than [period] ms have passed since the last sync (always so when never synced). */
    fun isEntitySyncExpired(key: String, period: Long): Boolean =
        System.currentTimeMillis() - cachePreferences.getLong(key, 0L) > period

    /**
     * The period is 3,600,000 ms, so a list synced at time T is expired once the clock is strictly
     * past T + 3,600,000.
     */
    companion object {
        /** How long a synced document list is shown without asking the server again. */
        val DOCUMENTS_CACHE_PERIOD: Long = TimeUnit.HOURS.toMillis(1)
    }
}
