/*
 * Returns to the root and opens the detail screen for the view model's document key.
 */
package com.brirolor.diadoc.presentation.screen.document.approve

import io.reactivex.functions.Action

internal class DocumentDetailNavigationAction(
    private val model: DocumentApprovementViewModel
) : Action {
    override fun run() {
        model.globalRouter.returnToRootAndNavigateToDocumentDetail(model.context.documentKey)
    }
}
