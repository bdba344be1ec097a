/*
 * Starts from the result the signing screen held and keeps every edit in its state through the
 * events. On Save it pushes the whole state to the dispatcher that the formal signing store
 * observes, then sends the side effect that navigates back. While editing, a missing name or
 * number is empty text and a missing date is today; the signing store turns blank text back into
 * null when it takes the result.
 */
package com.brirolor.diadoc.presentation.screen.document.signing.acceptance

import com.brirolor.diadoc.features.document.signing.acceptance.FieldType
import com.brirolor.diadoc.features.document.signing.acceptance.SigningAcceptanceContract.Event
import com.brirolor.diadoc.features.document.signing.acceptance.SigningAcceptanceContract.SideEffect
import com.brirolor.diadoc.features.document.signing.acceptance.SigningAcceptanceContract.State
import com.brirolor.diadoc.presentation.base.AppBaseStore
import org.threeten.bp.LocalDate

/**
 * Edits the acceptance result of a buyer's title: accepted, accepted with discrepancies or not
 * accepted, and the document on discrepancies. Save hands the form to the signing screen through
 * [acceptanceDispatcher] and leaves.
 */
class DocumentSigningAcceptanceStore(
    private val result: AcceptanceResultInfo,
    @JvmField val acceptanceDispatcher: DocumentSigningAcceptanceDispatcher
) : AppBaseStore<Event, State, SideEffect>() {

    // The base store asks for its first state before [result] is set, so its values are put in
    // just after.
    override fun createInitialState() = State()

    init {
        // The whole state is replaced from [result]: a null name or number becomes empty text, and
        // a null date becomes today's date.
        setState {
            State(
                signingAcceptanceType = result.acceptanceType,
                acceptanceDocumentType = result.type,
                documentName = result.name.orEmpty(),
                documentNumber = result.number.orEmpty(),
                documentDate = result.date ?: LocalDate.now()
            )
        }
    }

    override fun handleEvent(event: Event) {
        when (event) {
            is Event.AcceptanceResultChanged -> setState { copy(signingAcceptanceType = event.acceptanceResult) }
            is Event.DocumentTypeChanged -> setState { copy(acceptanceDocumentType = event.documentType) }
            is Event.FieldValueChanged -> setState {
                // This when produces the new state, so it must name every FieldType.
                when (event.fieldType) {
                    FieldType.DocumentName -> copy(documentName = event.value)
                    FieldType.DocumentNumber -> copy(documentNumber = event.value)
                }
            }
            is Event.DateChanged -> setState { copy(documentDate = event.date) }
            Event.Save -> saveAcceptanceResult()
        }
    }

    fun saveAcceptanceResult() {
        // The state is pushed before the navigation side effect, so the signing store receives the
        // result before this screen leaves.
        acceptanceDispatcher.push(currentState)
        setSideEffect(SavedResultEffect)
    }

    /** The side effect of a saved result; the list form's binding sets it too. */
    object SavedResultEffect : () -> SideEffect {
        override fun invoke(): SideEffect = SideEffect.NavigateBack
    }
}
