/*
 * Store behind the attached-file review screen. The constructor puts the file's name, comment and
 * signature request into state. Events then edit that state and check the name as it is typed. On
 * save or delete the store pushes one AttachmentUpdateInfo and emits NavigateBack. Preview only
 * emits a ViewFile side effect with the file's uri and MIME type, and changes no state.
 */
package com.brirolor.diadoc.presentation.screen.document.edit

import com.brirolor.diadoc.features.document.creation.edit.DocumentEditContract.Event
import com.brirolor.diadoc.features.document.creation.edit.DocumentEditContract.SideEffect
import com.brirolor.diadoc.features.document.creation.edit.DocumentEditContract.State
import com.brirolor.diadoc.presentation.base.AppBaseStore
import com.brirolor.diadoc.presentation.common.filename.FilenameValidator
import com.brirolor.diadoc.presentation.screen.document.AttachmentDispatcher
import com.brirolor.diadoc.presentation.screen.document.AttachmentUpdateInfo
import ru.brirolor.components.environment.ResourceProvider

/**
 * Reviewing an attached file before sending: renaming it, commenting on it, asking the recipient
 * to sign it, previewing or removing it. Saved changes and removals go back to the creation screen
 * through [attachmentDispatcher].
 */
class DocumentEditStore(
    private val context: DocumentEditContext,
    private val resourceProvider: ResourceProvider,
    private val attachmentDispatcher: AttachmentDispatcher,
    private val filenameValidator: FilenameValidator
) : AppBaseStore<Event, State, SideEffect>() {

    // The base store asks for its first state before this class's properties are set, so the
    // file's values are put in just after.
    override fun createInitialState() = State()

    init {
        setState {
            copy(
                name = name.copy(text = context.name),
                requestContractorSignature = context.needRecipientSignature,
                comment = comment.copy(text = context.comment)
            )
        }
    }

    override fun handleEvent(event: Event) {
        // Every name change is checked at once, so the error shown follows each keystroke; changes
        // to the comment and to the signature request are not checked here.
        when (event) {
            is Event.FileNameChanged -> setState { copy(name = name.copy(text = event.fileName, error = nameError(event.fileName))) }
            is Event.FileCommentChanged -> setState { copy(comment = comment.copy(text = event.comment)) }
            is Event.ContractorSignRequested -> setState { copy(requestContractorSignature = event.isRequested) }
            Event.ShowPreview -> navigateToPreview()
            // Deleting publishes at once with needDelete = true and checks neither the name nor
            // the comment.
            Event.FileDeleted -> publish(needDelete = true)
            Event.Saved -> publishChanges()
        }
    }

    /** Hands the edited file back, unless its name or comment is not acceptable. */
    fun publishChanges() {
        // The name is checked again on save because init stored the context's name without
        // checking it; a rejected name gets its error stored and nothing is published.
        val state = currentState
        val error = nameError(state.name.text)
        if (error.isNotEmpty()) {
            setState { copy(name = name.copy(error = error)) }
            return
        }
        // An invalid comment stops the save here without this method changing any state.
        if (!state.comment.isValid()) return
        publish(needDelete = false)
    }

    fun navigateToPreview() {
        setSideEffect { SideEffect.ViewFile(context.uri, context.mime.type) }
    }

    private fun publish(needDelete: Boolean) {
        // State is read before publishing is set. Name and comment are trimmed on the way out: a
        // name typed as "  act  " goes out as "act", although the check ran on the untrimmed text.
        val state = currentState
        setState { copy(publishing = true) }
        attachmentDispatcher.push(
            AttachmentUpdateInfo(
                id = context.id,
                name = state.name.text.trim(),
                comment = state.comment.text.trim(),
                needRecipientSignature = state.requestContractorSignature,
                needDelete = needDelete
            )
        )
        // The update is pushed before NavigateBack is emitted.
        setSideEffect { SideEffect.NavigateBack }
    }

    /**
     * A non-null result from validate is turned into text through resourceProvider.getString. A
     * null result goes through orEmpty, fails the isNotEmpty test in publishChanges, and so counts
     * as no error.
     */
    private fun nameError(name: String): String = filenameValidator.validate(name)?.let(resourceProvider::getString).orEmpty()
}
