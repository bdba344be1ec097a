/*
 * Base presenter that gathers Rx subscriptions in one CompositeDisposable and disposes all of them
 * when Moxy destroys the presenter. Subclasses register each subscription through disposeLater.
 */
package ru.brirolor.chat.presentation.base

import androidx.annotation.CallSuper
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import moxy.MvpPresenter
import moxy.MvpView

/**
 * Базовый класс презентера
 */
abstract class BasePresenter<V : MvpView> : MvpPresenter<V>() {

    /**
     * Хранилище подписок, освобождаемых при уничтожении презентера
     */
    val compositeDisposable: CompositeDisposable = CompositeDisposable()

    @CallSuper
    override fun onDestroy() {
        super.onDestroy()
        // Once disposed, the composite immediately disposes any subscription added to it later.
        compositeDisposable.dispose()
    }

    /**
     * Добавляет подписку в хранилище
     */
    fun Disposable.disposeLater() {
        compositeDisposable.add(this)
    }
}
