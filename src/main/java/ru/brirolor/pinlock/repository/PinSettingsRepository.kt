package ru.brirolor.pinlock.repository

import ru.brirolor.pinlock.PinStorage

/**
 * Настройки PIN-Lock (использование биометрии) в [storage]
 */
class PinSettingsRepository(val storage: PinStorage)
