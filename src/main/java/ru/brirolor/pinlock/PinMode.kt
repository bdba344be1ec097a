/*
 * Enum of three PIN screen modes; valueOf accepts exactly these upper-case names.
 */
package ru.brirolor.pinlock

/**
 * Режим PIN-экрана: проверка, установка нового или смена PIN
 */
enum class PinMode {
    CHECK,
    SETUP,
    CHANGE
}
