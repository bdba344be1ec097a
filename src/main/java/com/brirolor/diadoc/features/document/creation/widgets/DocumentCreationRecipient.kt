/*
 * Renders the recipient part of document creation as two cards. The first card picks whether the
 * document goes to a contractor or within the organization. The second card shows the receiver for
 * that choice. The widget keeps no state of its own: everything comes in through parameters and
 * every change goes out through callbacks. The parent must therefore pass an updated sendTo after
 * onRecipientTypeChanged fires, or the selection will not move. The second card chooses between a
 * missing-recipients warning and clickable rows that open contractor or department selection,
 * based on sendTo and flags in the two selection states.
 */
package com.brirolor.diadoc.features.document.creation.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.brirolor.diadoc.features.document.creation.RecipientType
import com.brirolor.diadoc.features.document.creation.contractorSelection.ContractorSelectionContract
import com.brirolor.diadoc.features.document.creation.departmentSelection.DepartmentSelectionContract
import com.brirolor.diadoc.presentation.screen.commonViews.AppCard
import com.brirolor.diadoc.presentation.screen.commonViews.AppText
import com.brirolor.diadoc.presentation.screen.commonViews.HeaderText
import com.brirolor.diadoc.presentation.screen.commonViews.SecondaryText
import com.brirolor.diadoc.presentation.screen.commonViews.SelectionRow
import com.brirolor.diadoc.theme.yellow
import com.brirolor.diadoc2.R

/**
 * Reads the contractor state only when sendTo is Contractor and the organization state only when
 * sendTo is WithinOrganization, so the state for the other target has no effect on what is drawn.
 */
@Composable
fun DocumentCreationRecipientWidget(
    sendTo: RecipientType,
    onRecipientTypeChanged: (RecipientType) -> Unit,
    organization: DepartmentSelectionContract.State,
    contractor: ContractorSelectionContract.State,
    navigateToDepartmentSelection: () -> Unit,
    navigateToContractorSelection: () -> Unit
) {
    Column {
        AppCard(modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp)) {

            Column(
                modifier = Modifier.padding(
                    top = 16.dp,
                    bottom = 8.dp
                )
            ) {

                HeaderText(
                    modifier = Modifier.padding(
                        start = 16.dp,
                        end = 16.dp,
                        bottom = 8.dp
                    ),
                    text = stringResource(R.string.document_creation_send)
                )

                // Selection is derived by comparing sendTo with each type. Tapping reports that
                // type even if it is already selected, so the callback may receive the current
                // value again.
                SelectionRow(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    text = stringResource(R.string.document_creation_to_contractor),
                    isSelected = sendTo == RecipientType.Contractor,
                    onSelectionChange = { onRecipientTypeChanged(RecipientType.Contractor) }
                )

                SelectionRow(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    text = stringResource(R.string.document_creation_in_organization),
                    isSelected = sendTo == RecipientType.WithinOrganization,
                    onSelectionChange = { onRecipientTypeChanged(RecipientType.WithinOrganization) }
                )
            }
        }

        AppCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp, bottom = 16.dp)
        ) {

            Column(modifier = Modifier.padding(16.dp)) {

                HeaderText(
                    modifier = Modifier.padding(bottom = 8.dp),
                    text = stringResource(R.string.document_creation_receiver)
                )

                // Branches are tried in order, so an empty list always shows the warning and no
                // rows. Example: sendTo Contractor with hasContractors false shows only the
                // contractor warning. sendTo WithinOrganization with hasDepartment true falls
                // through to the rows below.
                when {
                    sendTo == RecipientType.Contractor && !contractor.hasContractors ->
                        RecipientsAreMissing(
                            warningRes = R.string.document_creation_contractors_empty,
                            hintRes = R.string.document_creation_contractors_empty_hint
                        )

                    sendTo == RecipientType.WithinOrganization && !organization.hasDepartment ->
                        RecipientsAreMissing(
                            warningRes = R.string.document_creation_departments_empty,
                            hintRes = R.string.document_creation_departments_empty_hint
                        )

                    else -> {

                        // Once the first branch is ruled out, hasContractors here is true whenever
                        // sendTo is Contractor.
                        if (sendTo == RecipientType.Contractor && contractor.hasContractors) {
                            // With no contractor chosen, a placeholder is shown and isActive is
                            // false. The row stays clickable so the user can open contractor
                            // selection.
                            AppText(
                                text = contractor.contractor?.name
                                    ?: stringResource(R.string.document_creation_value_empty_male),
                                isActive = contractor.contractor != null,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable(onClick = { navigateToContractorSelection() })
                                    .padding(vertical = 8.dp),
                            )
                        }

                        // For a contractor, the department row appears only after a contractor is
                        // chosen and hasDepartment is true. Within the organization, it appears
                        // whenever hasDepartment is true. Example: a chosen contractor with
                        // hasDepartment false shows the contractor row alone.
                        if (
                            (sendTo == RecipientType.Contractor && contractor.contractor != null && contractor.hasDepartment) ||
                            (sendTo == RecipientType.WithinOrganization && organization.hasDepartment)
                        ) {
                            // The text and isActive both switch on sendTo, so the row reads from
                            // the state that matches the current target. A null department shows
                            // the neuter placeholder with isActive false, but the row stays
                            // clickable. Both targets call the same navigateToDepartmentSelection,
                            // so that callback has to tell them apart itself.
                            AppText(
                                text = if (sendTo == RecipientType.Contractor) {
                                    contractor.department?.name
                                        ?: stringResource(R.string.document_creation_value_empty_neuter)
                                } else {
                                    organization.department?.name
                                        ?: stringResource(R.string.document_creation_value_empty_neuter)
                                },
                                isActive = if (sendTo == RecipientType.Contractor) {
                                    contractor.department != null
                                } else {
                                    organization.department != null
                                },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable(
                                        onClick = { navigateToDepartmentSelection() }
                                    )
                                    .padding(vertical = 8.dp),
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows a yellow warning above a secondary hint. Both arguments are string resource ids, resolved
 * during composition.
 */
@Composable
private fun RecipientsAreMissing(warningRes: Int, hintRes: Int) {
    Column {

        AppText(
            text = stringResource(warningRes),
            modifier = Modifier.padding(top = 16.dp),
            color = yellow
        )

        SecondaryText(
            modifier = Modifier.padding(top = 8.dp),
            text = stringResource(hintRes),
        )
    }
}
