/*
 * Declares the MVI contract for the cargo receiver screen: the events it accepts, its one side
 * effect, and the immutable state it renders.
 */
package com.brirolor.diadoc.features.document.signing.cargoReceiver

import com.brirolor.diadoc.features.document.creation.edit.Field
import ru.brirolor.core_mvi.UiEvent
import ru.brirolor.core_mvi.UiSideEffect
import ru.brirolor.core_mvi.UiState

class CargoReceiverContract {

    /**
     * Screen inputs; text edits arrive as a FieldType plus the raw string, so one event serves
     * every editable field.
     */
    sealed class Event : UiEvent {
        data class CargoReceiverChanged(val cargoReceiver: DocumentSigningCargoReceiverType) : Event()
        data class FieldValueChanged(val type: FieldType, val value: String) : Event()
        object Save : Event()
    }

    /**
     * One-off actions kept apart from State; NavigateBack is the only one declared.
     */
    sealed class SideEffect : UiSideEffect {
        object NavigateBack : SideEffect()
    }

    /**
     * Every property has a default, so State() starts with DefaultReceiver selected; employee and
     * individual person keep separate FullName values.
     */
    data class State(
        val cargoReceiver: DocumentSigningCargoReceiverType = DocumentSigningCargoReceiverType.DefaultReceiver,
        val employee: FullName = FullName(),
        val individualPerson: FullName = FullName(),
        val groundsForEmployeeAuthority: Field = Field.emptyField,
        val groundsForIndividualAuthority: Field = Field.emptyField,
        val position: Field = Field.emptyField,
        val organization: Field = Field.emptyField,
        val groundsForOrganizationAuthority: Field = Field.emptyField,
        val otherInformation: Field = Field.emptyField
    ) : UiState

}
