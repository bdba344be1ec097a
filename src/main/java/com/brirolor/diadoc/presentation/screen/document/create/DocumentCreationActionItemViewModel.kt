/*
 * Holds one document-creation entry: a title, an optional action of its own and a list of nested
 * action items.
 */
package com.brirolor.diadoc.presentation.screen.document.create

import com.brirolor.diadoc.presentation.screen.document.create.action.ActionItemViewModel
import com.brirolor.diadoc.presentation.screen.document.create.action.CreationAction

data class DocumentCreationActionItemViewModel(
    val title: String,
    val action: CreationAction?,
    val actions: List<ActionItemViewModel>
)
