package com.brirolor.diadoc.presentation.screen.document.details

import com.brirolor.diadoc.domain.model.document.DocumentAction

/**
 * Tree node for an action menu. The action may be null (a group or a separator).
 */
class DocumentDetailsActionItemViewModel(
    val text: String,
    val action: DocumentAction?,
    val children: List<DocumentDetailsActionItemViewModel>,
    val isHighlighted: Boolean
) {
    companion object {
        /**
         * Placeholder with blank text, no action, no highlight and an empty, non-null child list.
         */
        val EMPTY = DocumentDetailsActionItemViewModel("", null, listOf(), false)
    }
}
