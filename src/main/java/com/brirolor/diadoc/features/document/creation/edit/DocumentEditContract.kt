/*
 * Declares the events the edit UI sends, the state it renders and the one-shot side effects the
 * screen turns into navigation, all as subtypes of the core MVI marker interfaces.
 */
package com.brirolor.diadoc.features.document.creation.edit

import android.net.Uri

import ru.brirolor.core_mvi.UiEvent
import ru.brirolor.core_mvi.UiSideEffect
import ru.brirolor.core_mvi.UiState

object DocumentEditContract {

    sealed class Event : UiEvent {
        data class FileNameChanged(val fileName: String) : Event()
        data class FileCommentChanged(val comment: String) : Event()
        data class ContractorSignRequested(val isRequested: Boolean) : Event()
        object ShowPreview : Event()
        object FileDeleted : Event()
        object Saved : Event()
    }

    /**
     * Default state has both Field values built with their defaults, except that the comment gets
     * an explicit maxLength of 500, and every flag starts false.
     */
    data class State(
        val name: Field = Field(),
        val requestContractorSignature: Boolean = false,
        val comment: Field = Field(maxLength = 500),
        val sizeIsLarge: Boolean = false,
        val publishing: Boolean = false
    ) : UiState

    sealed class SideEffect : UiSideEffect {
        object NavigateBack : SideEffect()
        /**
         * The screen passes uri and type unchanged into Screens.ExternalAppsUri.
         */
        data class ViewFile(val uri: Uri, val type: String) : SideEffect()
    }
}
