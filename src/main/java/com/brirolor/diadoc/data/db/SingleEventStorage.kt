package com.brirolor.diadoc.data.db

import ru.brirolor.preferences.Preferences

/**
 * Wraps the Preferences that hold the flags of one-time events (onboarding shown, and so on).
 */
class SingleEventStorage(
    val preferences: Preferences,
)
