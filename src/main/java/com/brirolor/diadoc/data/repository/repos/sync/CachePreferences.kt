package com.brirolor.diadoc.data.repository.repos.sync

import android.content.Context
import ru.brirolor.preferences.Preferences

/**
 * The store of cache bookkeeping (when each cached entity was last synced), apart from the user's
 * preferences, so it can be dropped on its own.
 */
class CachePreferences(context: Context, name: String) : Preferences(context, name)
