package com.brirolor.diadoc.presentation.screen.document.create

import io.reactivex.functions.Consumer

internal class DocumentCreationStoreLambda14(private val store: DocumentCreationStore) : Consumer<Throwable> {
    @Throws(java.lang.Exception::class)
    override fun accept(it: Throwable) {
        val targetOfFun  = store.dataErrorHandler
        // The error goes to dataErrorHandler, and any message id it reports is shown as a
        // snackbar.
        targetOfFun.handle(it, (LoadingSnackbarCallback(store.messenger)))
    }
}
