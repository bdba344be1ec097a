/*
 * Draws a drop-down action's label as AppText inside a row, colored by getActionTextColor and with
 * no padding of its own.
 */
package com.brirolor.diadoc.features.document.details

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.brirolor.diadoc.presentation.screen.commonViews.AppText
import com.brirolor.diadoc.presentation.screen.document.details.DocumentDetailsActionItemViewModel

@Composable
fun RowScope.DropDownActionText(model: DocumentDetailsActionItemViewModel) {
    AppText(
        text = model.text,
        color = getActionTextColor(model)
    )
}
