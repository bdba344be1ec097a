/*
 * A no-argument callback for the contractor selector that reports recipient changes to the store
 * it was built with.
 */
package com.brirolor.diadoc.presentation.screen.document.create

import com.brirolor.diadoc.features.document.creation.RecipientType

internal class ContractorSelected(private val store: DocumentCreationStore) : Function0<Unit> {
    override operator fun invoke(): Unit {
        // Recipient data changes from this selector are always reported as
        // RecipientType.Contractor.
        store.handleRecipientDataChanged(RecipientType.Contractor)
    }
}
