/*
 * Turns an action into a click callback that launches a coroutine in the given scope, which
 * reports the action and may then open the extra-action sheet.
 */
package com.brirolor.diadoc.features.document.details

import androidx.compose.material.ModalBottomSheetState
import com.brirolor.diadoc.presentation.screen.document.details.DocumentDetailsActionItemViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun documentDetailsActionClickHandler(
    scope: CoroutineScope,
    onActionClick: (DocumentDetailsActionItemViewModel) -> Unit,
    model: DocumentDetailsActionItemViewModel,
    extraActionBottomSheetState: ModalBottomSheetState
): () -> Unit = {
    scope.launch {
        onActionClick(model)
        // The sheet's show() is a suspend call, hence the launch; actions without children only
        // report the click.
        if (model.children.isNotEmpty()) extraActionBottomSheetState.show()
    }
}
