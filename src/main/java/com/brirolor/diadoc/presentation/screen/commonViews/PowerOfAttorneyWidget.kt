/*
 * Shows a card for choosing whether to use a power of attorney, driven entirely by a
 * PowerOfAttorneyUiModel passed in. PowerOfAttorneyWidget branches on state.status. For SUCCESS it
 * shows a switch, plus an animated details block while isUsed is true. For EMPTY and NONE_SELECTED
 * it delegates to EmptyPowerOfAttorneyWidget with different strings. For NONE it shows nothing.
 * These composables keep no state of their own, so the switch only moves when the caller updates
 * state in response to onPowerOfAttorneyUsageChanged.
 */
package com.brirolor.diadoc.presentation.screen.commonViews

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.brirolor.diadoc.features.document.signing.powerOfAttorney.PowerOfAttorneyUiModel
import com.brirolor.diadoc.theme.textAdditionally
import com.brirolor.diadoc.theme.textPrimary
import com.brirolor.diadoc.theme.textSecondary
import com.brirolor.diadoc.theme.yellow
import com.brirolor.diadoc2.R

/**
 * Builds one 20sp-line-height paragraph: the hint in the secondary text colour, then a link label
 * in the primary colour. Only taps that land on the label open the link from resources and then
 * call onClick.
 */
@Composable
fun AnnotatedClickableText(hint: String, onClick: () -> Unit) {
    val hrefTextColor = MaterialTheme.colors.textAdditionally
    val linkColor = MaterialTheme.colors.primary
    val link = stringResource(R.string.power_of_attorney_how_to_work_link)
    val linkLabel = stringResource(R.string.power_of_attorney_how_to_work)

    val annotatedLinkString: AnnotatedString = buildAnnotatedString {
        withStyle(style = ParagraphStyle(lineHeight = 20.sp)) {
            withStyle(style = SpanStyle(color = hrefTextColor)) {
                // The trailing space keeps the hint from running into the link label.
                append("$hint ")
            }
            // This annotation is never popped, so it spans everything appended after it, which is
            // just the label. Taps on the hint therefore find no annotation.
            pushStringAnnotation(
                tag = "URL",
                annotation = link
            )
            withStyle(
                style = SpanStyle(linkColor)
            ) {
                append(linkLabel)
            }
        }
    }

    val uriHandler = LocalUriHandler.current

    ClickableText(
        text = annotatedLinkString,
        modifier = Modifier.padding(top = 16.dp),
        onClick = { offset ->
            annotatedLinkString.getStringAnnotations(
                tag = "URL",
                start = offset,
                end = offset
            ).firstOrNull()?.let {
                uriHandler.openUri(it.item)
                // The caller's callback runs only after a tap on the label, never for a tap on the
                // hint.
                onClick()
            }
        }
    )
}

/**
 * Card with the fixed header, a caller-supplied message and the hint with its link. It serves both
 * the EMPTY and NONE_SELECTED statuses, which differ only in message and hint.
 */
@Composable
fun EmptyPowerOfAttorneyWidget(
    modifier: Modifier = Modifier,
    message: String,
    hint: String,
    onAttorneyLinkClicked: () -> Unit
) {
    AppCard(
        modifier = modifier,
        content = {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                HeaderText(
                    modifier = Modifier.padding(end = 18.dp),
                    text = stringResource(R.string.use_power_of_attorney)
                )

                Text(
                    modifier = Modifier.padding(top = 16.dp),
                    text = message,
                    style = MaterialTheme.typography.body1,
                    color = MaterialTheme.colors.textPrimary
                )

                AnnotatedClickableText(hint = hint, onClick = onAttorneyLinkClicked)
            }
        }
    )
}

/**
 * Chooses the card from state.status and forwards switch changes and link taps to the caller. The
 * caller must feed the new isUsed back through state for the switch and the details to change.
 */
@Composable
fun PowerOfAttorneyWidget(
    modifier: Modifier = Modifier,
    state: PowerOfAttorneyUiModel,
    onPowerOfAttorneyUsageChanged: (isUsed: Boolean) -> Unit,
    onAttorneyLinkClicked: () -> Unit = {}
) {
    when (state.status) {
        PowerOfAttorneyUiModel.Status.SUCCESS -> {
            AppCard(
                modifier = modifier,
                content = {
                    Column(
                        modifier = Modifier.padding(16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // Weight 1 lets the label take all width the Switch leaves, and
                            // vertical centring lines it up with the Switch.
                            Text(
                                modifier = Modifier
                                    .weight(1F)
                                    .padding(end = 18.dp)
                                    .align(alignment = Alignment.CenterVertically),
                                text = stringResource(R.string.use_power_of_attorney),
                                style = MaterialTheme.typography.body2,
                                color = MaterialTheme.colors.textSecondary
                            )

                            // remember keyed on the callback keeps the same lambda instance across
                            // recompositions until the caller passes a different callback.
                            Switch(
                                checked = state.isUsed,
                                onCheckedChange = remember(onPowerOfAttorneyUsageChanged) {
                                    { isUsed -> onPowerOfAttorneyUsageChanged(isUsed) }
                                }
                            )
                        }

                        // Uses the same isUsed as the Switch, so turning it on expands the details
                        // and turning it off shrinks them away.
                        AnimatedVisibility(
                            visible = state.isUsed,
                            enter = expandVertically(),
                            exit = shrinkVertically()
                        ) {
                            Column(
                                modifier = Modifier,
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top
                                ) {
                                    Icon(
                                        painter = painterResource(R.drawable.ic_power_of_attorney),
                                        contentDescription = null
                                    )
                                    Column(
                                        modifier = Modifier
                                            .weight(1F)
                                            .padding(start = 4.dp),
                                        verticalArrangement = Arrangement.Top,
                                        horizontalAlignment = Alignment.Start
                                    ) {
                                        // Organization and validity share one text, separated by a
                                        // newline.
                                        AppText(text = "${state.organization}\n${state.validity}")

                                        // Each error becomes its own yellow line under the
                                        // validity. An empty list adds nothing.
                                        state.errors.forEach {
                                            AppText(
                                                modifier = Modifier.padding(top = 4.dp),
                                                text = it,
                                                color = MaterialTheme.colors.yellow
                                            )
                                        }
                                    }
                                }
                                SecondaryText(
                                    modifier = Modifier.padding(top = 16.dp),
                                    text = stringResource(R.string.change_power_of_attorney_hint)
                                )
                            }
                        }
                    }
                }
            )
        }
        // No power of attorney exists, so the hint tells the user to add and choose one.
        PowerOfAttorneyUiModel.Status.EMPTY -> {
            EmptyPowerOfAttorneyWidget(
                modifier = modifier,
                message = stringResource(R.string.power_of_attorney_missing),
                hint = stringResource(R.string.add_and_choose_power_of_attorney_hint),
                onAttorneyLinkClicked = onAttorneyLinkClicked
            )
        }
        // Powers of attorney exist but none is chosen, so only the message and hint change.
        PowerOfAttorneyUiModel.Status.NONE_SELECTED -> {
            EmptyPowerOfAttorneyWidget(
                modifier = modifier,
                message = stringResource(R.string.power_of_attorney_not_choose),
                hint = stringResource(R.string.choose_power_of_attorney_hint),
                onAttorneyLinkClicked = onAttorneyLinkClicked
            )
        }
        // NONE emits no UI at all, so the modifier and both callbacks go unused.
        PowerOfAttorneyUiModel.Status.NONE -> {
        }
    }
}
