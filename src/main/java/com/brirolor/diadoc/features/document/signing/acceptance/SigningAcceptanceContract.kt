/*
 * Describes the contract of the acceptance form: the screen sends Event values to the store, State
 * holds the chosen acceptance result, the accompanying document type and its name, number and
 * date, and SideEffect carries one-off commands back to the screen.
 */
package com.brirolor.diadoc.features.document.signing.acceptance

import com.brirolor.diadoc.domain.model.document.signing.DocumentSigningAcceptanceType
import org.threeten.bp.LocalDate
import ru.brirolor.core_mvi.UiEvent
import ru.brirolor.core_mvi.UiSideEffect
import ru.brirolor.core_mvi.UiState

object SigningAcceptanceContract {
    sealed class Event : UiEvent {
        data class AcceptanceResultChanged(
            val acceptanceResult: DocumentSigningAcceptanceType,
        ) : Event()

        data class DocumentTypeChanged(
            val documentType: AcceptanceDocumentType,
        ) : Event()

        /**
         * One event type carries the text of any field, and fieldType says which field it is for.
         */
        data class FieldValueChanged(
            val fieldType: FieldType,
            val value: String,
        ) : Event()

        data class DateChanged(
            val date: LocalDate,
        ) : Event()

        object Save : Event()
    }

    sealed class SideEffect : UiSideEffect {
        object NavigateBack : SideEffect()
    }

    /**
     * documentDate defaults to today only when a State is built without a date; copy() keeps the
     * existing value.
     */
    data class State(
        val signingAcceptanceType: DocumentSigningAcceptanceType = DocumentSigningAcceptanceType.AcceptedWithoutDispute,
        val acceptanceDocumentType: AcceptanceDocumentType = AcceptanceDocumentType.NotSelected,
        val documentName: String = "",
        val documentNumber: String = "",
        val documentDate: LocalDate = LocalDate.now()
    ) : UiState
}
