/*
 * Renders the signing acceptance form as a stateless screen: every card reads one value from the
 * State snapshot and sends edits back through a callback, so the caller must supply a new State
 * before any selection or typed text shows up. The acceptance result card is always shown. The
 * document detail cards appear only when the chosen acceptance type is not AcceptedWithoutDispute.
 * Save and back actions go out through onSave and navigateBack.
 */
package com.brirolor.diadoc.features.document.signing.acceptance

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.brirolor.diadoc.domain.model.document.signing.DocumentSigningAcceptanceType
import com.brirolor.diadoc.features.document.signing.acceptance.widgets.AcceptanceResultCard
import com.brirolor.diadoc.features.document.signing.acceptance.widgets.DocumentDateCard
import com.brirolor.diadoc.features.document.signing.acceptance.widgets.DocumentNameCard
import com.brirolor.diadoc.features.document.signing.acceptance.widgets.DocumentNumberCard
import com.brirolor.diadoc.features.document.signing.acceptance.widgets.DocumentTypeCard
import com.brirolor.diadoc.presentation.screen.commonViews.AppButton
import com.brirolor.diadoc.presentation.screen.commonViews.AppToolBar
import com.brirolor.diadoc.presentation.screen.commonViews.AppToolBarIcon
import com.brirolor.diadoc.presentation.screen.commonViews.ButtonWithBackground
import com.brirolor.diadoc2.R

import org.threeten.bp.LocalDate

@Composable
fun SigningAcceptanceContent(
    state: SigningAcceptanceContract.State,
    onAcceptanceTypeChange: (DocumentSigningAcceptanceType) -> Unit,
    onDocumentTypeChange: (AcceptanceDocumentType) -> Unit,
    onFieldValueChange: (FieldType, String) -> Unit,
    onDateChanged: (LocalDate) -> Unit,
    onSave: () -> Unit,
    navigateBack: () -> Unit
) {

    // The padding values from the Scaffold are applied to the outer Column so the form starts
    // below the toolbar instead of under it.
    Scaffold(
        topBar = {
            AppToolBar(
                title = stringResource(R.string.signing_acceptance_toolbar_title),
                navigationIcon = {
                    AppToolBarIcon(
                        imageVector = Icons.Filled.ArrowBack,
                        onClick = navigateBack
                    )
                },
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier.padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Main content
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colors.background)
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp)
                    .weight(1f, fill = true)
            ) {
                // Picking a type here is the only input that controls whether the detail section
                // below is shown.
                AcceptanceResultCard(
                    signingAcceptanceType = state.signingAcceptanceType,
                    onAcceptanceTypeChange = onAcceptanceTypeChange
                )

                // Hiding this section clears nothing, because the values stay in State. Switching
                // back from AcceptedWithoutDispute shows the values entered before.
                AnimatedVisibility(visible = state.signingAcceptanceType != DocumentSigningAcceptanceType.AcceptedWithoutDispute) {
                    // Without this Column, the cards inside AnimatedVisibility would overlap
                    // instead of stacking vertically.
                    Column {
                        // Name and number share onFieldValueChange. The FieldType argument tells
                        // which field changed.
                        DocumentNameCard(
                            value = state.documentName,
                            onValueChane = onFieldValueChange
                        )

                        // The document type goes through its own callback as an
                        // AcceptanceDocumentType, not through onFieldValueChange with a FieldType.
                        DocumentTypeCard(
                            acceptanceDocumentType = state.acceptanceDocumentType,
                            onDocumentTypeChange = onDocumentTypeChange
                        )

                        DocumentNumberCard(
                            documentNumber = state.documentNumber,
                            onFieldValueChange = onFieldValueChange
                        )

                        // The date is reported as a threeten-bp LocalDate, a date with no time or
                        // zone.
                        DocumentDateCard(
                            date = state.documentDate,
                            onDateChanged = onDateChanged
                        )
                    }
                }
            }

            // The button sits outside the scrolling column. Because that column has weight 1f, it
            // takes the remaining height, so the button stays at the bottom while the fields
            // scroll.
            ButtonWithBackground {
                // onSave fires whatever the acceptance type is, and nothing here checks the fields
                // first.
                AppButton(
                    onClick = { onSave() },
                    modifier = Modifier
                        .fillMaxWidth(),
                ) {
                    Text(text = stringResource(R.string.save))
                }
            }
        }
    }
}
