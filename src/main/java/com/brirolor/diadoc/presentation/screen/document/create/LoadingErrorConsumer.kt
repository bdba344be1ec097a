/*
 * The onError consumer for loading streams; it reads the handler and the messenger from the store
 * when each error arrives.
 */
package com.brirolor.diadoc.presentation.screen.document.create

import io.reactivex.functions.Consumer

internal class LoadingErrorConsumer(private val store: DocumentCreationStore) : Consumer<Throwable> {
    @Throws(java.lang.Exception::class)
    override fun accept(error: Throwable) {
        // The error goes to dataErrorHandler, and any message id it reports is shown as a
        // snackbar.
        store.dataErrorHandler.handle(error, (LoadingSnackbarCallback(store.messenger)))
    }
}
