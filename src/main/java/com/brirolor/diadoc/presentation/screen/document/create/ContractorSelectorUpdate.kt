/*
 * A Function0 that the contractor selector can hold, bound to one store.
 */
package com.brirolor.diadoc.presentation.screen.document.create

internal class ContractorSelectorUpdate(private val store: DocumentCreationStore) : Function0<Unit> {
    override operator fun invoke(): Unit {
        // Callback with no arguments that only recomputes the store's action state.
        store.updateActionState()
    }
}
