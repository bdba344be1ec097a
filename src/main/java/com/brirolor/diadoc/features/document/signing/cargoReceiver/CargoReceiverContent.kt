/*
 * Draws the cargo receiver form of document signing from one immutable State and keeps no state of
 * its own: every field edit, change of receiver type, save and back press goes out through a
 * callback, so the caller must rebuild State for any change to show. The screen stacks a toolbar
 * with a back arrow, a scrollable column of cards, and a save button fixed below that column.
 * Every card gets state.cargoReceiver, so the chosen receiver type reaches each of them.
 */
package com.brirolor.diadoc.features.document.signing.cargoReceiver

import androidx.compose.foundation.background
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.brirolor.diadoc.features.document.signing.cargoReceiver.widgets.CargoReceiverCard
import com.brirolor.diadoc.features.document.signing.cargoReceiver.widgets.EmployeeCard
import com.brirolor.diadoc.features.document.signing.cargoReceiver.widgets.OrganizationCard
import com.brirolor.diadoc.features.document.signing.cargoReceiver.widgets.OtherInformation
import com.brirolor.diadoc.features.document.signing.cargoReceiver.widgets.PhysicalPersonCard
import com.brirolor.diadoc.presentation.screen.commonViews.AppButton
import com.brirolor.diadoc.presentation.screen.commonViews.AppToolBar
import com.brirolor.diadoc.presentation.screen.commonViews.AppToolBarIcon
import com.brirolor.diadoc.presentation.screen.commonViews.ButtonWithBackground

import com.brirolor.diadoc2.R

/**
 * Written as an expression body, so the function returns whatever Scaffold returns, which is Unit.
 */
@Composable
fun CargoReceiverContent(
    state: CargoReceiverContract.State,
    onFieldValueChange: (FieldType, String) -> Unit,
    onCargoReceiverChanged: (DocumentSigningCargoReceiverType) -> Unit,
    onSave: () -> Unit,
    navigateBack: () -> Unit,
) =

    Scaffold(
        topBar = {
            AppToolBar(
                title = stringResource(R.string.document_signing_cargo_receiver_title),
                navigationIcon = {
                    AppToolBarIcon(
                        imageVector = Icons.Default.ArrowBack,
                        onClick = navigateBack
                    )
                }
            )
        },
        content = { padding ->
            Column(
                modifier = Modifier.padding(padding),
            ) {
                // weight(1f) gives this column all height the save button leaves free, so only the
                // cards scroll and the button stays at the bottom. Because padding follows
                // verticalScroll, the 16dp sits inside the scrolled content, while the background
                // is drawn under the whole area.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color = MaterialTheme.colors.background)
                        .verticalScroll(rememberScrollState())
                        .padding(16.dp)
                        .weight(1f)
                ) {
                    // This card raises type changes through onCargoReceiverChanged, not through
                    // onFieldValueChange.
                    CargoReceiverCard(state.cargoReceiver, onCargoReceiverChanged)
                    // Inside run, lastName, firstName and patronymic come from state.employee,
                    // while position and authority grounds must be named through state.
                    state.employee.run {
                        EmployeeCard(
                            lastName,
                            firstName,
                            patronymic,
                            state.position,
                            state.groundsForEmployeeAuthority,
                            state.cargoReceiver,
                            onFieldValueChange
                        )
                    }
                    // Same pattern as the employee card, but the names come from
                    // state.individualPerson.
                    state.individualPerson.run {
                        PhysicalPersonCard(
                            lastName,
                            firstName,
                            patronymic,
                            state.groundsForIndividualAuthority,
                            state.cargoReceiver,
                            onFieldValueChange
                        )
                    }
                    OrganizationCard(
                        state.cargoReceiver,
                        state.organization,
                        state.groundsForOrganizationAuthority,
                        onFieldValueChange
                    )
                    // Every card after the first reports edits through one shared callback, which
                    // must route each edit by its FieldType.
                    OtherInformation(state.cargoReceiver, state.otherInformation, onFieldValueChange)
                }
                // Outside the scrolled column, so the button stays visible however long the form
                // grows.
                ButtonWithBackground {
                    // Saving only calls onSave, so any check or storing of the values lies with
                    // the caller.
                    AppButton(
                        onClick = onSave,
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Text(text = stringResource(R.string.save))
                    }
                }
            }
        }
    )
