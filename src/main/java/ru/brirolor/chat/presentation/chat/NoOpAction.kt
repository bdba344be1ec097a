package ru.brirolor.chat.presentation.chat

import io.reactivex.functions.Action

/**
 * Shared instance for subscriptions whose completion needs nothing done.
 */
object NoOpAction : Action {

    override fun run() {
        // Completion needs no handling
    }
}
