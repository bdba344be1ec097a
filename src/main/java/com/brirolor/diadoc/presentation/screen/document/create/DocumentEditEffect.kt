/*
 * Produces the side effect that opens document editing; each call wraps the DocumentEditContext
 * fixed at construction in a new NavigateToDocumentEdit.
 */
package com.brirolor.diadoc.presentation.screen.document.create

import com.brirolor.diadoc.features.document.creation.DocumentCreationContract
import com.brirolor.diadoc.presentation.screen.document.edit.DocumentEditContext

class DocumentEditEffect(
    private val context: DocumentEditContext
) : () -> DocumentCreationContract.SideEffect {
    override fun invoke(): DocumentCreationContract.SideEffect {
        return DocumentCreationContract.SideEffect.NavigateToDocumentEdit(context = context)
    }
}
