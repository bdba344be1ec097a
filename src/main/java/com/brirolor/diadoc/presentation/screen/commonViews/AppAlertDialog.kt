/*
 * Shows a Material alert dialog with a title, body text, a confirm button and an optional dismiss
 * button. MdcTheme wraps the dialog so the MaterialTheme colors and typography read inside come
 * from the app's Material Components theme. The title is set in 16sp primary text and the body in
 * 14sp secondary text.
 */
package com.brirolor.diadoc.presentation.screen.commonViews

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.android.material.composethemeadapter.MdcTheme
import com.brirolor.diadoc.theme.textPrimary
import com.brirolor.diadoc.theme.textSecondary
import com.brirolor.diadoc.theme.transparentColor

/**
 * The dialog has no visibility state of its own and stays on screen while it is composed, so the
 * caller must stop composing it from its callbacks. The shape defaults to corners rounded by 4dp.
 */
@Composable
fun AppAlertDialog(
    onDismissRequest: () -> Unit,
    confirmButtonText: String,
    onConfirmButtonClick: () -> Unit,
    dismissButtonText: String = "",
    onDismissButtonClick: (() -> Unit)? = null,
    title: String,
    text: String,
    shape: Shape = RoundedCornerShape(size = 4.dp)
) {
    // Without this wrapper, the textPrimary, textSecondary and primary colors and the button
    // typography would resolve against whatever theme encloses the caller.
    MdcTheme {
        // AlertDialog calls onDismissRequest for a back press or a tap outside the dialog, which
        // is separate from the dismiss button's handler.
        AlertDialog(
            onDismissRequest = { onDismissRequest() },
            dismissButton = {
                // The dismiss button is only shown when a click handler is given
                if (onDismissButtonClick != null) {
                    // The background is transparent, so the text color alone styles the button;
                    // secondary text sets it apart from the confirm button.
                    TextButton(
                        onClick = onDismissButtonClick,
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = transparentColor,
                            contentColor = MaterialTheme.colors.textSecondary
                        ),
                    ) {
                        // uppercase() does not depend on the locale, so "cancel" renders as
                        // "CANCEL". A long label stays on one line and is cut with an ellipsis.
                        Text(
                            text = dismissButtonText.uppercase(),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.button
                        )
                    }
                }
            },
            confirmButton = {
                TextButton(
                    onClick = onConfirmButtonClick,
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = transparentColor,
                        contentColor = MaterialTheme.colors.primary
                    )
                ) {
                    // The confirm label uses the theme's primary color, with the same uppercasing
                    // and one-line ellipsis as the dismiss label.
                    Text(
                        text = confirmButtonText.uppercase(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.button
                    )
                }
            },
            title = {
                Text(
                    text = title,
                    color = MaterialTheme.colors.textPrimary,
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        letterSpacing = (0.15).sp
                    )
                )
            },
            text = {
                Text(
                    text = text,
                    color = MaterialTheme.colors.textSecondary,
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        letterSpacing = (0.25).sp
                    )
                )
            },
            shape = shape
        )
    }
}
