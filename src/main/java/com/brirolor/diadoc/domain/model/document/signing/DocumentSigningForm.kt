/*
 * Holds the signing date, acceptance choice, operation content, cargo receiver and attorney info;
 * it is a plain class, so its instances compare by reference, unlike DocumentSigningData.
 */
package com.brirolor.diadoc.domain.model.document.signing

import com.brirolor.diadoc.features.document.signing.cargoReceiver.DocumentSigningCargoReceiverType
import com.brirolor.diadoc.presentation.screen.dss.AttorneyInfo
import org.threeten.bp.LocalDate

class DocumentSigningForm(
    val date: LocalDate,
    val acceptanceType: DocumentSigningAcceptanceType,
    val operationContent: String?,
    val cargoReceiverType: DocumentSigningCargoReceiverType,
    val cargoReceiverContent: DocumentSigningCargoReceiverContent?,
    val attorneyInfo: AttorneyInfo?
)
