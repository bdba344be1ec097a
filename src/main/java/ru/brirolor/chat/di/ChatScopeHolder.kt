/*
 * Pairs the creator function with a nullable instance slot that stays null until a caller assigns
 * it.
 */
package ru.brirolor.chat.di

/**
 * Holds the module scope for the whole process; [creator] builds it from the configuration.
 */
open class ChatScopeHolder<C, S>(val creator: (C) -> S) {

    var instance: S? = null
}
