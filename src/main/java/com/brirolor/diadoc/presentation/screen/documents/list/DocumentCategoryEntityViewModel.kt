/*
 * Defines the entry types of a document category list as a sealed hierarchy, so a when over it can
 * cover every case: a State entry with cursor, error and loading flags, a Document entry and a
 * Date entry. DocumentPath is a plain value held by Document and is not an entry itself.
 */
package com.brirolor.diadoc.presentation.screen.documents.list

import com.brirolor.diadoc.domain.model.document.DocumentKey
import com.brirolor.diadoc.domain.model.document.aggregate.CurrencyValue
import com.brirolor.diadoc.presentation.common.DecoratedCurrencyValue

sealed class DocumentCategoryEntityViewModel {

    data class State(
        @JvmField val cursor: DocumentCategoryListCursor? = null,
        @JvmField val isError: Boolean = false,
        @JvmField val isLoading: Boolean = false
    ) : DocumentCategoryEntityViewModel()

    data class DocumentPath(
        val fromName: String,
        val fromHome: Boolean,
        val toName: String,
        val toHome: Boolean
    )

    data class Document(
        val key: DocumentKey,
        val title: String,
        val path: DocumentPath,
        val totalSum: CurrencyValue?,
        val totalVat: DecoratedCurrencyValue?,
        val correctionInc: DecoratedCurrencyValue?,
        val correctionDec: DecoratedCurrencyValue?,
        val correctionVatInc: DecoratedCurrencyValue?,
        val correctionVatDec: DecoratedCurrencyValue?,
        val statusPrimaryText: String?,
        val statusPrimaryTint: Int?,
        val statusSecondaryText: String?,
        val isLast: Boolean,
        val powerOfAttorneyCheckingStatusBackground: Int?
    ) : DocumentCategoryEntityViewModel()

    data class Date(val id: String, @JvmField val title: String) : DocumentCategoryEntityViewModel()
}
