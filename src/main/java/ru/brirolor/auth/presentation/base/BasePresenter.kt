/*
 * Gives each presenter one CompositeDisposable. Subscriptions passed to disposeLater are disposed
 * together in onDestroy, and any added after that are disposed at once.
 */
package ru.brirolor.auth.presentation.base

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import moxy.MvpPresenter
import moxy.MvpView

abstract class BasePresenter<T : MvpView> : MvpPresenter<T>() {
    val compositeDisposable = CompositeDisposable()

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }

    fun disposeLater(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }
}
