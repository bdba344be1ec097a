/*
 * Carries the same date, acceptance, cargo receiver, operation content and attorney fields as
 * DocumentSigningForm, plus the document creator, the signer's box and certificate thumbprint, and
 * optional document name, type, number and date.
 */
package com.brirolor.diadoc.domain.model.document.signing

import com.brirolor.diadoc.features.document.signing.cargoReceiver.DocumentSigningCargoReceiverType
import com.brirolor.diadoc.presentation.screen.dss.AttorneyInfo
import org.threeten.bp.LocalDate

/**
 * As a data class, its equals, hashCode and copy cover all thirteen fields; the document fields
 * are each nullable independently of one another.
 */
data class DocumentSigningData(
    val date: LocalDate,
    val documentCreator: String,
    val acceptanceType: DocumentSigningAcceptanceType,
    val cargoReceiverType: DocumentSigningCargoReceiverType,
    val cargoReceiverContent: DocumentSigningCargoReceiverContent?,
    val signerReferenceBoxId: String,
    val signerReferenceCertificateThumbprint: String,
    val operationContent: String?,
    val documentName: String?,
    val documentType: Int?,
    val documentNumber: String?,
    val documentDate: LocalDate?,
    val attorneyInfo: AttorneyInfo?
)
