/*
 * Groups the user events, one-off side effects and immutable screen state of the document details
 * screen under the core MVI interfaces. Events describe user input. State is the single snapshot
 * the screen renders. SideEffects carry navigation targets, such as a document key or a preview
 * context.
 */
package com.brirolor.diadoc.features.document.details

import com.brirolor.diadoc.domain.model.document.DocumentAction
import com.brirolor.diadoc.domain.model.document.DocumentKey
import com.brirolor.diadoc.presentation.screen.document.details.DocumentDetailsActionItemViewModel
import com.brirolor.diadoc.presentation.screen.document.preview.DocumentPreviewContext
import ru.brirolor.core_mvi.UiEvent
import ru.brirolor.core_mvi.UiSideEffect
import ru.brirolor.core_mvi.UiState

object DocumentDetailsContract {

    sealed class Event : UiEvent {
        object Refresh : Event()
        data class ActionClicked(val action: DocumentDetailsActionItemViewModel) : Event()
        object OriginalDocumentClicked : Event()
        object DocumentPreviewDownload : Event()
        data class ExtraActionShowClicked(val showActions: Boolean) : Event()
        /**
         * operationIndex identifies the history entry by its position, and commentExtended carries
         * the requested expanded or collapsed state of its comment.
         */
        data class ShowFullCommentClicked(val operationIndex: Int, val commentExtended: Boolean) : Event()
        object DeleteDocumentClicked : Event()
        object HideDeleteDialog : Event()
    }

    sealed class SideEffect : UiSideEffect {
        data class NavigateOriginalDocument(val documentKey: DocumentKey) : SideEffect()
        data class NavigateToDocumentPreview(val context: DocumentPreviewContext) : SideEffect()
        /**
         * Carries both the chosen action and the key of the document it applies to.
         */
        data class NavigateByDocumentActionIfValid(
            val action: DocumentAction,
            val documentKey: DocumentKey
        ) : SideEffect()

        object NavigateBack : SideEffect()
    }

    /**
     * Every field has a default, so State() describes the initial screen: not loading, not
     * refreshing, no actions, and the delete dialog hidden.
     */
    data class State(
        val isLoading: Boolean = false,
        val isRefreshing: Boolean = false,
        val document: DocumentState = DocumentState(),
        val actions: List<DocumentDetailsActionItemViewModel> = emptyList(),
        val showActions: Boolean = false,
        val showDeleteDialog: Boolean = false,
        val extraActionsDialog: ExtraActionDialogInfo = ExtraActionDialogInfo(),
    ) : UiState
}
