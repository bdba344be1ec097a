package com.brirolor.diadoc.data.db

import ru.brirolor.preferences.Preferences

/**
 * Wraps the Preferences passed in and declares no members of its own.
 */
class SingleEventStorage(
    private val preferences: Preferences,
)
