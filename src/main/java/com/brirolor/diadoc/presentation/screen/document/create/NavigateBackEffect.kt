/*
 * Stateless side-effect factory: every call returns NavigateBackToDocumentCreation and takes no
 * input.
 */
package com.brirolor.diadoc.presentation.screen.document.create

import com.brirolor.diadoc.features.document.creation.DocumentCreationContract.SideEffect

internal object NavigateBackEffect : () -> SideEffect {
    override fun invoke() = SideEffect.NavigateBackToDocumentCreation
}
