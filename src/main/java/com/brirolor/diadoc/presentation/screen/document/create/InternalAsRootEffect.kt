/*
 * A stateless object that, when invoked, yields the NavigateToInternalAsRoot side effect, taking
 * no input.
 */
package com.brirolor.diadoc.presentation.screen.document.create

import com.brirolor.diadoc.features.document.creation.DocumentCreationContract

object InternalAsRootEffect : () -> DocumentCreationContract.SideEffect {
    override fun invoke(): DocumentCreationContract.SideEffect {
        return DocumentCreationContract.SideEffect.NavigateToInternalAsRoot
    }
}
