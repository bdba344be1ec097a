/*
 * Clears the view model's isResolving flag when run as an RxJava Action.
 */
package com.brirolor.diadoc.presentation.screen.document.approve

import io.reactivex.functions.Action

internal class ResolvingResetAction(
    private val model: DocumentApprovementViewModel
) : Action {
    override fun run() {
        model.isResolving.set(false)
    }
}
