/*
 * Wraps the identifier string that is returned when a push message is sent.
 */
package ru.brirolor.auth.entity

data class PushId(val id: String)
