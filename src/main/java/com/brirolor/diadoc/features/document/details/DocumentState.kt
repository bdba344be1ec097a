/*
 * Holds the screen state for a document's details as one immutable data class. Every field has a
 * default, so calling DocumentState() with no arguments builds an empty state, and changed states
 * can be made with the generated copy.
 */
package com.brirolor.diadoc.features.document.details

import com.brirolor.diadoc.domain.model.document.DocumentStatusSeverity
import com.brirolor.diadoc.domain.model.document.aggregate.CurrencyValue
import com.brirolor.diadoc.presentation.common.DecoratedCurrencyValue
import com.brirolor.diadoc.presentation.screen.document.details.DocumentDetailsOriginal

/**
 * documentStatus defaults to Success rather than null, so a fresh state already carries a
 * severity. The amount fields, attorneyChecksStatus and toContract stay null until set, and
 * history starts as an empty list.
 */
data class DocumentState(
    val isTest: Boolean = false,
    val name: String = "",
    val description: String = "",
    val totalSum: CurrencyValue? = null,
    val totalVatSum: DecoratedCurrencyValue? = null,
    val correctionInc: DecoratedCurrencyValue? = null,
    val correctionVatInc: DecoratedCurrencyValue? = null,
    val correctionDec: DecoratedCurrencyValue? = null,
    val correctionVatDec: DecoratedCurrencyValue? = null,
    val documentStatusText: String = "",
    val secondaryDocumentStatusText: String = "",
    val documentStatus: DocumentStatusSeverity? = DocumentStatusSeverity.Success,

    val attorneyChecksStatus: AttorneyChecks? = null,

    val base: String = "",
    val contract: String = "",

    val toContract: DocumentDetailsOriginal? = null,

    val entersIntoForce: String = "",
    val history: List<DocumentDetailsHistoryItemUiState> = listOf(),
    val documentPreview: DocumentDetailsPreviewState = DocumentDetailsPreviewState(),

)
