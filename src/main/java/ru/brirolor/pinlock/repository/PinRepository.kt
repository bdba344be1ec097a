/*
 * pinLastOnline is a plain field that starts at 0 on each new repository instance.
 */
package ru.brirolor.pinlock.repository

import ru.brirolor.pinlock.PinStorage

/**
 * PIN в [storage] и время последней активности; время живёт только в памяти процесса,
 * поэтому новый запуск приложения снова спрашивает PIN
 */
class PinRepository(val storage: PinStorage) {

    var pinLastOnline: Long = 0
}
