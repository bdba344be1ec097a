/*
 * Reports a failed department load through the selector's error handler, showing the message as a
 * snackbar.
 */
package com.brirolor.diadoc.presentation.screen.document.create.selector

import io.reactivex.functions.Consumer

class DepartmentsErrorConsumer(private val selector: ContractorSelector) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        selector.dataErrorHandler.handle(e, selector.messenger::showSnackbar)
    }
}
