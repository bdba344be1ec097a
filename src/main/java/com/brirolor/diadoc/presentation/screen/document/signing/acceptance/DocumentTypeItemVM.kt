package com.brirolor.diadoc.presentation.screen.document.signing.acceptance

import androidx.databinding.ObservableBoolean
import com.brirolor.diadoc.features.document.signing.acceptance.AcceptanceDocumentType

/**
 * One choice of the document on discrepancies in the list form of the acceptance screen;
 * [isInProgress] marks the row while its choice is being applied.
 */
class DocumentTypeItemVM(
    val type: AcceptanceDocumentType,
    val isInProgress: ObservableBoolean = ObservableBoolean()
)
