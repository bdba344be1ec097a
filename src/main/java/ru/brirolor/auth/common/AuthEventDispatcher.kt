/*
 * Broadcasts authorization success through a PublishSubject, so only subscribers already attached
 * when it fires receive the event.
 */
package ru.brirolor.auth.common

import io.reactivex.subjects.PublishSubject

internal class AuthEventDispatcher {

    @JvmField
    val subject = PublishSubject.create<AuthEvent>()

    fun dispatchEvent() {
        val event = AuthEvent.AuthorizationSuccess
        subject.onNext(event)
    }
}
