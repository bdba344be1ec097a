/*
 * Reducer that sets the recipient type and refreshes contractorRecipient from the store's
 * contractorSelector in the same State copy.
 */
package com.brirolor.diadoc.presentation.screen.document.create

import com.brirolor.diadoc.features.document.creation.DocumentCreationContract.State
import com.brirolor.diadoc.features.document.creation.RecipientType

internal class RecipientTypeUpdate(
    private val recipientType: RecipientType,
    private val store: DocumentCreationStore
) : (State) -> State {
    /**
     * contractorSelector.currentState is read when invoke runs, not at construction, so the copy
     * takes whichever contractor is selected at that moment.
     */
    override fun invoke(state: State) = state.copy(
        sendTo = recipientType,
        contractorRecipient = store.contractorSelector.currentState
    )
}
