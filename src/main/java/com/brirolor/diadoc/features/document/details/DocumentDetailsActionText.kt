/*
 * Draws an action's label as AppText, inset 16 dp on each side, with a color chosen per action by
 * getActionTextColor.
 */
package com.brirolor.diadoc.features.document.details

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brirolor.diadoc.presentation.screen.commonViews.AppText
import com.brirolor.diadoc.presentation.screen.document.details.DocumentDetailsActionItemViewModel

@Composable
fun DocumentDetailsActionText(model: DocumentDetailsActionItemViewModel) {
    // The padding is set here, whereas DropDownActionText adds none of its own.
    AppText(
        modifier = Modifier.padding(horizontal = 16.dp),
        text = model.text,
        color = getActionTextColor(model)
    )
}
