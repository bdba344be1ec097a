/*
 * A thin wrapper over a PublishSubject. push emits to every observer present at that moment, and
 * observe hands out the subject itself, typed as an Observable.
 */
package com.brirolor.diadoc.presentation.common.dispatcher

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Carries values from the screen that makes them to the screens that wait for them: a picker's
 * choice back to the form that opened it, a change to the lists that show it. The app binds each
 * dispatcher once per process, so all screens share it. Only observers subscribed when a value is
 * pushed receive it.
 */
open class DefaultDispatcher<T : Any> {

    val subject: PublishSubject<T> = PublishSubject.create()

    fun observe(): Observable<T> = subject

    fun push(value: T) {
        subject.onNext(value)
    }
}
