/*
 * Renders a card showing the chosen acceptance result of a document being signed, plus an editable
 * comment. The card holds no state of its own: the label is derived from acceptanceResult.code,
 * and the comment text is whatever the caller passes in. Tapping the result row hands control back
 * through navigateToAcceptance, and comment edits flow out through the optional callback.
 */
package com.brirolor.diadoc.features.document.signing.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.brirolor.diadoc.domain.model.document.signing.DocumentSigningAcceptanceType
import com.brirolor.diadoc.presentation.screen.commonViews.AppCard
import com.brirolor.diadoc.presentation.screen.commonViews.AppTextField
import com.brirolor.diadoc.presentation.screen.commonViews.HeaderText
import com.brirolor.diadoc.theme.textAdditionally
import com.brirolor.diadoc2.R

/**
 * When onAcceptanceResultCommentChange is null, typed text is dropped and the field keeps showing
 * acceptanceComment, so the comment is effectively read-only.
 */
@Composable
fun SigningAcceptanceResultCard(
    acceptanceResult: DocumentSigningAcceptanceType,
    acceptanceComment: String,
    navigateToAcceptance: () -> Unit,
    onAcceptanceResultCommentChange: ((String) -> Unit)? = null
) {
    AppCard(modifier = Modifier.padding(top = 16.dp)) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            HeaderText(text = stringResource(id = R.string.document_signing_acceptance_label))
            Row(
                modifier = Modifier
                    .padding(top = 18.dp)
                    .clickable {
                        navigateToAcceptance()
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Only codes 2 and 3 get their own labels; every other code, such as 1 or an
                // unexpected 7, falls back to the "without dispute" text.
                val acceptanceLabelId = when(acceptanceResult.code) {
                    2 -> R.string.document_signing_acceptance_with_dispute
                    3 -> R.string.document_signing_acceptance_not_accepted
                    else -> R.string.document_signing_acceptance_without_dispute
                }

                // A weight of 1f lets the label take all remaining width, which keeps the arrow
                // icon pinned to the right edge.
                Text(
                    text = stringResource(id = acceptanceLabelId),
                    modifier = Modifier.weight(1f)
                )
                Icon(
                    painter = painterResource(id = R.drawable.ic_keyboard_arrow_right),
                    contentDescription = null,
                    tint = MaterialTheme.colors.textAdditionally
                )
            }
            // The field is controlled: it only shows new text after the caller stores the
            // callback's value and passes it back as acceptanceComment.
            AppTextField(
                modifier = Modifier.padding(top = 8.dp),
                text = acceptanceComment,
                onValueChange = { comment ->
                    onAcceptanceResultCommentChange?.invoke(comment)
                },
                placeholder = stringResource(id = R.string.document_signing_acceptance_operation_content)
            )
        }
    }
}
