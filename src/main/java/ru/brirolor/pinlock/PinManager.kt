package ru.brirolor.pinlock

import ru.brirolor.pinlock.di.PinScope

class PinManager(val config: PinConfig) {

    /**
     * Throws IllegalArgumentException until PinScope.instance is set. It is read again on every
     * access.
     */
    val scope: PinScope
        get() = requireNotNull(PinScope.instance) { "Call init() to initialize module" }
}
