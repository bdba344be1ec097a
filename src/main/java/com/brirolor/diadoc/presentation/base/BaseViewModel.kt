/*
 * ViewModel base holding an RxJava disposable bag that is disposed in onCleared, when the
 * ViewModel is discarded.
 */
package com.brirolor.diadoc.presentation.base

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseViewModel : ViewModel() {
    val compositeDisposable = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }

    /**
     * Registers the subscription with that bag and returns it unchanged, allowing inline use.
     */
    fun disposeLater(disposable: Disposable): Disposable {
        compositeDisposable.add(disposable)
        return disposable
    }

    /** The same, written after the subscription. */
    @JvmName("disposeLaterAfter")
    protected fun Disposable.disposeLater(): Disposable = disposeLater(this)
}
