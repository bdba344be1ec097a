package com.brirolor.diadoc.features.document.details

import androidx.compose.material.ModalBottomSheetState

import com.brirolor.diadoc.presentation.screen.document.details.DocumentDetailsActionItemViewModel

// Hides the extra actions sheet before passing the chosen action on.
internal suspend inline fun hideSheetThenRun(
	sheetState: ModalBottomSheetState,
	onActionClick: (DocumentDetailsActionItemViewModel) -> Unit,
	action: DocumentDetailsActionItemViewModel,
) {
	// hide() suspends until the sheet is hidden; if it is cancelled, the action never runs.
	sheetState.hide()
	onActionClick(action)
}
