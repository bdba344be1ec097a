/*
 * RxJava subscription hook for the creation store: at subscribe time it hands
 * SignAttachmentsReducer to setState, so that state is in place before the stream emits.
 */
package com.brirolor.diadoc.presentation.screen.document.create

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * Subscription hook: the Disposable is ignored and only SignAttachmentsReducer is set.
 */
internal class SignAttachmentsOnSubscribe(private val store: DocumentCreationStore) : Consumer<Disposable> {
    @Throws(java.lang.Exception::class)
    override fun accept(disposable: Disposable) {
        store.setState (SignAttachmentsReducer)
    }
}
