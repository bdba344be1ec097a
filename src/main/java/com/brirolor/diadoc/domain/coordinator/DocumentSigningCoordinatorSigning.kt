/*
 * Runs as the formal-signing step of the coordinator once the signing certificate with attorney is
 * picked. The box and the thumbprint in the signing data always come from that certificate. The
 * receiver name comes from the form's attorney info when there is one, and otherwise from the
 * certificate.
 */
package com.brirolor.diadoc.domain.coordinator

import com.brirolor.diadoc.domain.interactor.signing.DocumentSigningStartFunction
import com.brirolor.diadoc.domain.model.document.DocumentKey
import com.brirolor.diadoc.domain.model.document.signing.DocumentSigningData
import com.brirolor.diadoc.domain.model.document.signing.DocumentSigningForm
import com.brirolor.diadoc.domain.model.powerOfAttorney.InitialSigningInfo
import com.brirolor.diadoc.presentation.screen.document.signing.acceptance.AcceptanceResultInfo

import ru.brirolor.core.extensions.normalize

/**
 * Builds DocumentSigningData from the form and certificate, then loads the document and hands it
 * to DocumentSigningStartFunction. A null acceptanceResultInfo leaves its four fields
 * null.
 */
internal fun DocumentSigningCoordinator.signDocument(
    acceptanceResultInfo: AcceptanceResultInfo?,
    form: DocumentSigningForm,
    key: DocumentKey,
    signingInitInfo: InitialSigningInfo
) = run {
    val certificate = signingInitInfo.certificate
    val attorneyInfo = form.attorneyInfo
    // Без доверенности берётся организация из сертификата, а если её нет - ИП по ФИО владельца
    val customReceiverName = if (attorneyInfo != null) {
        attorneyInfo.organizationName
    } else if (!certificate.organizationName.isNullOrEmpty()) {
        // isNullOrEmpty treats an empty organization name like a missing one. With no attorney and
        // no organization, last name A, first name B and middle name C give "ИП A B C" before
        // normalize.
        certificate.organizationName
    } else {
        "ИП ${certificate.userLastName} ${certificate.userFirstName} ${certificate.userMiddleName}".normalize()
    }
    // The arguments are positional, so their order must follow DocumentSigningData's constructor.
    val signingData = DocumentSigningData(
        form.date,
        customReceiverName,
        form.acceptanceType,
        form.cargoReceiverType,
        form.cargoReceiverContent,
        certificate.boxId,
        certificate.thumbprint,
        form.operationContent,
        acceptanceResultInfo?.name,
        acceptanceResultInfo?.type?.code,
        acceptanceResultInfo?.number,
        acceptanceResultInfo?.date,
        form.attorneyInfo,
    )
    val certificateThumbprint = signingInitInfo.certificate.thumbprint
    // DocumentSigningStartFunction receives the loaded document, while the signing data and
    // thumbprint are fixed before the load.
    documentSigningInteractor.documentInteractor.getDocument(key)
        .flatMap(
            DocumentSigningStartFunction(documentSigningInteractor, key, signingData, certificateThumbprint)
        )
}
