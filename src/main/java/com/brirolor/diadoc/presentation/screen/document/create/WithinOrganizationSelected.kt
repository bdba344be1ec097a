/*
 * Callback that reports the change to RecipientType.WithinOrganization by calling the store's
 * handleRecipientDataChanged.
 */
package com.brirolor.diadoc.presentation.screen.document.create

import com.brirolor.diadoc.features.document.creation.RecipientType

internal class WithinOrganizationSelected(private val store: DocumentCreationStore) : () -> Unit {
    override fun invoke() {
        store.handleRecipientDataChanged(RecipientType.WithinOrganization)
    }
}
