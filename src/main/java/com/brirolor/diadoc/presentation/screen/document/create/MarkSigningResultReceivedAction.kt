/*
 * An RxJava Action bound to one store, shaped to serve as a completion callback in a chain.
 */
package com.brirolor.diadoc.presentation.screen.document.create

import io.reactivex.functions.Action

/**
 * Takes no input and only replaces the store state with MarkSigningResultReceived.
 */
internal class MarkSigningResultReceivedAction(private val store: DocumentCreationStore) : Action {
    @Throws(java.lang.Exception::class)
    override fun run() {
        store.setState (MarkSigningResultReceived)
    }
}
