/*
 * RxJava subscription hook for the creation store: it switches the store to loading the moment a
 * stream is subscribed, before any item or error arrives.
 */
package com.brirolor.diadoc.presentation.screen.document.create

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * Subscription hook: the Disposable is ignored and only SetLoadingTrue is set.
 */
internal class SetLoadingOnSubscribe(private val store: DocumentCreationStore) : Consumer<Disposable> {
    @Throws(java.lang.Exception::class)
    override fun accept(disposable: Disposable) {
        store.setState (SetLoadingTrue)
    }
}
