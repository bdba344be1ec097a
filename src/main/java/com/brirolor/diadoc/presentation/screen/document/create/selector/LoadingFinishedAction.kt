/*
 * Clears the loading flag when a department request ends; it serves as the doFinally action.
 */
package com.brirolor.diadoc.presentation.screen.document.create.selector

import io.reactivex.functions.Action

class LoadingFinishedAction(private val selector: ContractorSelector) : Action {
    override fun run() {
        selector.loadingDispatcher.push(false)
    }
}
