/*
 * Rx helpers that move subscription work onto the io pool and delivery onto the Android main
 * thread, plus a comparator that accepts nulls.
 */
package ru.brirolor.chat.extensions

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * With delayError true, an error reaches the main thread only after items already queued ahead of
 * it.
 */
internal fun <T> Flowable<T>.observeOnUi(delayError: Boolean = true): Flowable<T> =
    observeOn(AndroidSchedulers.mainThread(), delayError)

internal fun Completable.subscribeOnIo(): Completable = subscribeOn(Schedulers.io())

internal fun <T> Flowable<T>.subscribeOnIo(): Flowable<T> = subscribeOn(Schedulers.io())

internal fun <T> Single<T>.subscribeOnIo(): Single<T> = subscribeOn(Schedulers.io())

// Nulls are ordered before any non-null value
internal fun <T : Comparable<*>> compareValues(first: T?, second: T?): Int {
    // Identical references, including two nulls, return 0 before the null checks run.
    if (first === second) return 0
    if (first == null) return -1
    if (second == null) return 1
    @Suppress("UNCHECKED_CAST")
    return (first as Comparable<Any>).compareTo(second)
}
