/*
 * Renders the details card of a document as Compose UI: title with a test badge, total and
 * correction sums, a status line, an optional power-of-attorney check block, the base and contract
 * fields, and a row for downloading the preview. DocumentInformationCard reads everything from one
 * DocumentState and passes a single CurrencyDecoration to every sum row. Each optional section
 * collapses when its data is null or empty. Taps on the contract field and on the preview row go
 * to the caller's callbacks, and the file keeps no state of its own.
 */
package com.brirolor.diadoc.features.document.details.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.brirolor.diadoc2.R

import com.brirolor.diadoc.domain.model.document.DocumentStatusSeverity
import com.brirolor.diadoc.features.document.details.AttorneyChecks
import com.brirolor.diadoc.features.document.details.DocumentDetailsPreviewState
import com.brirolor.diadoc.features.document.details.DocumentState
import com.brirolor.diadoc.features.document.details.domain.PowerOfAttorneyCheckingStatus
import com.brirolor.diadoc.presentation.common.CurrencyDecoration
import com.brirolor.diadoc.presentation.screen.commonViews.AppCard
import com.brirolor.diadoc.presentation.screen.commonViews.AppText
import com.brirolor.diadoc.presentation.screen.commonViews.Circle
import com.brirolor.diadoc.presentation.screen.commonViews.HeaderText
import com.brirolor.diadoc.presentation.screen.commonViews.SecondaryText
import com.brirolor.diadoc.theme.AppTheme
import com.brirolor.diadoc.theme.black
import com.brirolor.diadoc.theme.colorDivider
import com.brirolor.diadoc.theme.red
import com.brirolor.diadoc.theme.textAccent
import com.brirolor.diadoc.theme.textPrimary
import com.brirolor.diadoc.theme.textSecondary
import com.brirolor.diadoc.theme.yellow

@Composable
fun DocumentInformationCard(
    document: DocumentState,
    onDocumentPreviewDownloadClick: () -> Unit,
    onOriginalDocumentClick: () -> Unit
) {
    val resources = LocalContext.current.resources
    // A new CurrencyDecoration is built from the current resources on each recomposition, and the
    // same instance serves all three sum rows.
    val currencyDecorator = CurrencyDecoration(resources)
    with(document) {
        AppCard(
            modifier = Modifier
                .padding(bottom = 16.dp)
        ) {
            Column(modifier = Modifier.padding(16.dp)) {
                DocumentTitle(
                    name = document.name,
                    description = document.description,
                    isTest = document.isTest
                )

                // Copying totalSum into a local value lets the null check below narrow it, so its
                // currency and value can be read in the else branch.
                val totalSumValue = totalSum
                CurrencyValue(
                    modifier = Modifier.padding(top = 8.dp),
                    sumValue = if (totalSumValue?.value == null) null else currencyDecorator.numberFormat.run {
                        currency = totalSumValue.currency
                        format(totalSumValue.value)
                    },
                    vatValue = currencyDecorator.setCurrencyValue(totalVatSum),
                    decoration = currencyDecorator
                )
                // Unlike the total row, the correction rows get no top padding. Each one
                // disappears when its formatted sum comes back null.
                CurrencyValue(
                    sumValue = currencyDecorator.setCurrencyValue(correctionInc),
                    vatValue = currencyDecorator.setCurrencyValue(correctionVatInc),
                    decoration = currencyDecorator
                )
                CurrencyValue(
                    sumValue = currencyDecorator.setCurrencyValue(correctionDec),
                    vatValue = currencyDecorator.setCurrencyValue(correctionVatDec),
                    decoration = currencyDecorator
                )

                DocumentStatus(
                    modifier = Modifier.padding(top = 8.dp),
                    statusText = documentStatusText,
                    severity = documentStatus,
                    secondaryStatusText = secondaryDocumentStatusText
                )
                // The checks block draws its own divider above it, and only when checks are
                // present.
                StatusOfPowerOfAttorneyChecks(attorneyChecksStatus)
                Divider(
                    modifier = Modifier
                        .padding(top = 24.dp, bottom = 16.dp)
                )

                DocumentInformation(
                    titleRes = R.string.document_meta_ground,
                    value = document.base,
                    textColor = MaterialTheme.colors.textPrimary
                )

                DocumentInformation(
                    titleRes = R.string.document_meta_to_contract,
                    value = toContract?.title ?: "",
                    textColor = MaterialTheme.colors.primary,
                    onClick = onOriginalDocumentClick
                )

                // Because && binds tighter than ||, the divider shows whenever either field above
                // was drawn. For example, base "" with contract title "C-5" shows it, while base
                // "" with a null or empty title hides it.
                if (document.base.isEmpty() && !toContract?.title.isNullOrEmpty()
                    || document.base.isNotEmpty()) Divider(modifier = Modifier
                    .padding(top = 24.dp, bottom = 16.dp))

                DocumentPreviewDownloadWidget(
                    modifier = Modifier.padding(vertical = 8.dp),
                    state = documentPreview,
                    onClick = onDocumentPreviewDownloadClick
                )
            }
        }
    }
}

/**
 * The weighted column takes the remaining width, which pins the test badge to the right edge
 * whatever the length of the name.
 */
@Composable
private fun DocumentTitle(name: String, description: String, isTest: Boolean) {

    Row {
        Column(modifier = Modifier.weight(1f)) {
            HeaderText(
                text = name,
                color = AppTheme.colors.textPrimary
            )
            if (description.isNotEmpty()) {
                Text(
                    text = description,
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.caption
                )
            }
        }
        if (isTest) {
            // Padding is applied after background, so the 6% black tint also covers the 4dp and
            // 1dp inner spacing around the badge text.
            val modifier = Modifier
                .background(color = black.copy(alpha = 0.06F), shape = RoundedCornerShape(2.dp))
                .padding(horizontal = 4.dp)
                .padding(vertical = 1.dp)

            Text(
                text = stringResource(R.string.document_meta_test),
                modifier = modifier,
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.caption
            )
        }

    }


}

@Composable
private fun DocumentStatus(
    modifier: Modifier,
    statusText: String,
    severity: DocumentStatusSeverity?,
    secondaryStatusText: String
) {
    // A null severity, or any value not listed here, falls back to the secondary text color.
    val statusColor = when (severity) {
        DocumentStatusSeverity.Error -> red
        DocumentStatusSeverity.Warning -> yellow
        DocumentStatusSeverity.Info -> textAccent
        else -> textSecondary
    }
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Circle(
            modifier = Modifier.size(8.dp),
            color = statusColor
        )
        AppText(
            modifier = Modifier.padding(start = 4.dp),
            text = statusText
        )
    }
    // This sits outside the Row, so the secondary status appears on its own line below the dot and
    // text in the caller's Column.
    if(secondaryStatusText.isNotEmpty()) SecondaryText(
        text = secondaryStatusText
    )
}

@Composable
private fun StatusOfPowerOfAttorneyChecks(attorneyChecksStatus: AttorneyChecks?) {
    if (attorneyChecksStatus != null) {
        // Only WARNING is highlighted in yellow; every other checking status is drawn in black.
        val linkColor = when (attorneyChecksStatus.status) {
            PowerOfAttorneyCheckingStatus.WARNING -> yellow
            else -> black
        }

        Divider(modifier = Modifier.padding(vertical = 24.dp))
        AppText(text = attorneyChecksStatus.statusText, color = linkColor)
        SecondaryText(
            modifier = Modifier.padding(top = 8.dp),
            text = stringResource(R.string.attorney_checks_hint)
        )
    }
}

@Composable
private fun CurrencyValue(
    modifier: Modifier = Modifier,
    sumValue: String?,
    vatValue: String?,
    decoration: CurrencyDecoration
) {
    // A VAT value is shown only beside a present sum; a VAT with no sum renders nothing.
    if (sumValue != null) {
        Row(modifier = modifier) {
            AppText(
                text = sumValue,
                color = MaterialTheme.colors.primary
            )
            if (vatValue != null) {
                AppText(
                    modifier = Modifier.padding(start = 12.dp),
                    text = vatValue
                )
            }
        }
    }
}

@Composable
private fun DocumentInformation(
    titleRes: Int,
    value: String,
    textColor: Color,
    onClick: (() -> Unit)? = null
) {
    // An empty value hides both the caption and the text. This is how a contract with no title
    // drops out of the card.
    if (value.isNotEmpty()) {
        SecondaryText(
            modifier = Modifier.padding(top = 8.dp),
            text = stringResource(titleRes)
        )
        // The text is clickable even when onClick is null, and a tap then does nothing.
        AppText(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClick?.invoke() },
            text = value,
            color = textColor
        )
    }
}

@Composable
private fun DocumentPreviewDownloadWidget(
    modifier: Modifier = Modifier,
    state: DocumentDetailsPreviewState,
    onClick: () -> Unit
) {
    // clickable comes before then(modifier), so the caller's padding sits inside the tappable
    // area.
    Row(
        modifier = Modifier
            .clickable { onClick.invoke() }
            .then(modifier),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val textColor = MaterialTheme.colors.primary

        AppText(
            modifier = Modifier.weight(1f),
            text = stringResource(id = R.string.document_show_externals),
            color = textColor
        )

        // While preparing, an indeterminate spinner is drawn in the divider color.
        if (state.isPreparing) {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = colorDivider,
                strokeWidth = 2.dp
            )
        }

        // While downloading, the spinner shows determinate progress from downloadingProgress. Both
        // flags are checked independently, so two indicators can appear side by side if both are
        // true.
        if (state.isDownloading) {
            CircularProgressIndicator(
                progress = state.downloadingProgress,
                modifier = Modifier.size(24.dp),
                strokeWidth = 2.dp
            )
        }

    }
}
