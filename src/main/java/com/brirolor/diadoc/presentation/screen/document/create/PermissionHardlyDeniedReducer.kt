/*
 * Reduces state by copying it with showPermissionDeniedDialog set to true and every other field
 * unchanged, so applying it twice changes nothing further.
 */
package com.brirolor.diadoc.presentation.screen.document.create

import com.brirolor.diadoc.features.document.creation.DocumentCreationContract

object PermissionHardlyDeniedReducer : (DocumentCreationContract.State) -> DocumentCreationContract.State {
    override fun invoke(state: DocumentCreationContract.State): DocumentCreationContract.State {
        return state.copy(showPermissionDeniedDialog = true)
    }
}
