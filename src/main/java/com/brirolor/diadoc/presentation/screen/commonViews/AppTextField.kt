/*
 * A Compose text input built on BasicTextField: AppTextField stacks the field over an optional
 * message line, and TextFieldWithoutHorizontalPadding draws the field with an underline and
 * placeholder but no start, top or end padding. Both derive the error state from the same two
 * inputs, a non-empty errorText or text longer than maxLength. maxLength never trims input; every
 * edit reaches onValueChange, and the overflow is only signalled by the red underline and a
 * negative counter.
 */
package com.brirolor.diadoc.presentation.screen.commonViews

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TextFieldDefaults.indicatorLine
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The caller owns the text state; this only renders it and forwards edits, so the parent must feed
 * the new value back through text for typing to appear.
 */
@Composable
fun AppTextField(
    modifier: Modifier = Modifier,
    text: String,
    errorText: String? = null,
    onValueChange: (String) -> Unit,
    colors: TextFieldColors = TextFieldDefaults.textFieldColors(backgroundColor = Color.Transparent),
    placeholder: String? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    maxLines: Int = Int.MAX_VALUE,
    maxLength: Int = Int.MAX_VALUE
) {

    // Start alignment keeps the error message flush left, while the counter branch fills the width
    // and aligns its text to the end so it sits at the right edge.
    Column(
        horizontalAlignment = Alignment.Start
    ) {
        // The caller's modifier goes to the field, not to the Column, so sizing applies to the
        // input itself.
        TextFieldWithoutHorizontalPadding(
            modifier = modifier,
            text = text,
            errorText = errorText,
            onValueChange = onValueChange,
            colors = colors,
            placeholder = placeholder,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            maxLines = maxLines,
            maxLength = maxLength
        )
        // Error text wins over the counter, so only one message shows. With maxLength 10 and a
        // 13-character text and no error, the counter shows 10 - 13 = "-3".
        when {
            (!errorText.isNullOrEmpty()) -> Text(
                text = errorText,
                modifier = Modifier.padding(top = 4.dp),
                color = MaterialTheme.colors.error,
                style = TextStyle(
                    fontSize = 12.sp
                )
            )

            // Shows how many characters are over the limit
            text.length > maxLength -> Text(
                text = (maxLength - text.length).toString(),
                modifier = Modifier
                    .padding(top = 4.dp)
                    .fillMaxWidth(),
                color = MaterialTheme.colors.error,
                style = TextStyle(
                    fontSize = 12.sp
                ),
                textAlign = TextAlign.End
            )
        }
    }
}

/**
 * Same parameters as AppTextField, but it draws only the field; the messages below are left to the
 * caller.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TextFieldWithoutHorizontalPadding(
    modifier: Modifier = Modifier,
    text: String,
    errorText: String? = null,
    onValueChange: (String) -> Unit,
    colors: TextFieldColors = TextFieldDefaults.textFieldColors(backgroundColor = Color.Transparent),
    placeholder: String? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    maxLines: Int = Int.MAX_VALUE,
    maxLength: Int = Int.MAX_VALUE
) {
    // One remembered interaction source is passed to the indicator line, the field and the
    // decoration box, so focus changes reach the underline's thickness and color on every
    // recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    // The background uses the small shape with square bottom corners so the underline meets a flat
    // edge. The decoration box gets isError = false, so only the indicator line turns red. Its
    // zero start, top and end padding is what removes the horizontal inset.
    BasicTextField(
        value = text,
        onValueChange = onValueChange,
        modifier = modifier
            .fillMaxWidth()
            .background(
                colors.backgroundColor(true).value,
                MaterialTheme.shapes.small.copy(
                    bottomStart = ZeroCornerSize,
                    bottomEnd = ZeroCornerSize
                )
            )
            .indicatorLine(
                enabled = true,
                isError = !errorText.isNullOrEmpty() || text.length > maxLength,
                interactionSource = interactionSource,
                colors = colors,
                focusedIndicatorLineThickness = TextFieldDefaults.FocusedBorderThickness,
                unfocusedIndicatorLineThickness = TextFieldDefaults.UnfocusedBorderThickness
            ),
        enabled = true,
        readOnly = false,
        keyboardOptions = keyboardOptions,
        singleLine = true,
        maxLines = maxLines,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        decorationBox = { innerTextField ->

            TextFieldDefaults.TextFieldDecorationBox(
                value = text,
                innerTextField = innerTextField,
                enabled = true,
                singleLine = true,
                visualTransformation = visualTransformation,
                interactionSource = interactionSource,
                isError = false,
                placeholder = placeholder?.let { { Text(it) } },
                contentPadding = TextFieldDefaults.textFieldWithoutLabelPadding(start = 0.dp, top = 0.dp, end = 0.dp)
            )
        },
    )
}
