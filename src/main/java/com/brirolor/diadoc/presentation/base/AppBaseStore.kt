/*
 * Extends the MVI base store with an RxJava disposable bag that onDestroy clears together with the
 * store's coroutine scope.
 */
package com.brirolor.diadoc.presentation.base

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.cancel
import ru.brirolor.core_mvi.BaseStore
import ru.brirolor.core_mvi.UiEvent
import ru.brirolor.core_mvi.UiSideEffect
import ru.brirolor.core_mvi.UiState

abstract class AppBaseStore<Event : UiEvent, State : UiState, SideEffect : UiSideEffect> :
    BaseStore<Event, State, SideEffect>() {

    val compositeDisposable = CompositeDisposable()

    override fun onDestroy() {
        coroutineScope.cancel()
        compositeDisposable.dispose()
    }

    /**
     * Adds the subscription to the bag and returns it unchanged for inline use; once onDestroy has
     * disposed the bag, anything added afterwards is disposed at once.
     */
    fun disposeLater(disposable: Disposable): Disposable {
        compositeDisposable.add(disposable)
        return disposable
    }

    /** The same, written after the subscription. */
    @JvmName("disposeLaterAfter")
    protected fun Disposable.disposeLater(): Disposable = disposeLater(this)
}
