/*
 * Shorthands that fix the schedulers in RxJava chains. observeOnUi moves downstream work onto the
 * Android main thread, and subscribeOnIo runs subscription and upstream work on the io pool. They
 * are typically chained, as in single.subscribeOnIo().observeOnUi().
 */
package ru.brirolor.core.extensions

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

fun <T> Observable<T>.observeOnUi(): Observable<T> = observeOn(AndroidSchedulers.mainThread())

fun <T> Single<T>.observeOnUi(): Single<T> = observeOn(AndroidSchedulers.mainThread())

fun Completable.observeOnUi(): Completable = observeOn(AndroidSchedulers.mainThread())

fun <T> Observable<T>.subscribeOnIo(): Observable<T> = subscribeOn(Schedulers.io())

fun <T> Single<T>.subscribeOnIo(): Single<T> = subscribeOn(Schedulers.io())

fun <T> Maybe<T>.subscribeOnIo(): Maybe<T> = subscribeOn(Schedulers.io())

fun Completable.subscribeOnIo(): Completable = subscribeOn(Schedulers.io())
