package com.brirolor.diadoc.presentation.screen.document.create

import com.brirolor.diadoc.features.document.creation.DocumentCreationContract.State
import com.brirolor.diadoc.features.document.creation.RecipientType

internal class RecipientDepartmentUpdate(
    private val recipientType: RecipientType,
    private val store: DocumentCreationStore
) : (State) -> State {
    /**
     * organizationRecipient comes from the store's organizationSelector when the reducer runs, in
     * the same copy as the new recipient type.
     */
    override fun invoke(state: State) = state.copy(
        sendTo = recipientType,
        organizationRecipient = store.organizationSelector.currentState
    )
}
