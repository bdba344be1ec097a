/*
 * Callback with no arguments that makes the store recompute its state through updateActionState.
 */
package com.brirolor.diadoc.presentation.screen.document.create

internal class OrganizationSelectorUpdate(private val store: DocumentCreationStore) : () -> Unit {
    override fun invoke() {
        store.updateActionState()
    }
}
