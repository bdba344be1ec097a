/*
 * instance starts null until a caller assigns the result of creator.
 */
package ru.brirolor.pinlock.di

/**
 * Хранит scope модуля на весь процесс; [creator] строит его из конфигурации
 */
open class PinScopeHolder<C, S>(val creator: (C) -> S) {

    var instance: S? = null
}
