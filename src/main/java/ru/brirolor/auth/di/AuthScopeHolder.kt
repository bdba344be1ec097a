/*
 * Both fields are public vars, and instance stays null until something assigns it.
 */
package ru.brirolor.auth.di

/**
 * Holds the module's scope for the whole process. init() builds it once through [creator] and then
 * clears the creator.
 */
open class AuthScopeHolder<C, S>(var creator: ((C) -> S)?) {

    var instance: S? = null
}
