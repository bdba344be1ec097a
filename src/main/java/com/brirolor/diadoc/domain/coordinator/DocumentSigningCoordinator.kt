package com.brirolor.diadoc.domain.coordinator

import com.brirolor.diadoc.domain.interactor.CertificateInteractor
import com.brirolor.diadoc.domain.interactor.SignerDetailsInteractor
import com.brirolor.diadoc.domain.interactor.signing.DocumentSigningInteractor
import com.brirolor.diadoc.domain.model.document.DocumentKey
import com.brirolor.diadoc.domain.model.document.signing.DocumentSigningForm
import com.brirolor.diadoc.domain.model.dss.task.DssCryptoTask
import com.brirolor.diadoc.presentation.screen.document.signing.acceptance.AcceptanceResultInfo
import io.reactivex.Single

/**
 * Класс - координатор для управления сложными сценариями подписания документов.
 * Данный координатор использует логику [DocumentSigningInteractor].
 * Each signing first picks the user's signing certificate (with the power of attorney to sign
 * under) and then starts a DSS task for it.
 * **/
class DocumentSigningCoordinator(
    val certificateInteractor: CertificateInteractor,
    val signerDetailsInteractor: SignerDetailsInteractor,
    val documentSigningInteractor: DocumentSigningInteractor,
) {

    /** Signs the document as the server holds it, without a title of the signer's side. */
    fun signInformalDocument(key: DocumentKey): Single<DssCryptoTask> =
        certificateInteractor.getSigningCertificateWithAttorney()
            .flatMap { createInformalSigningStartSource(key, it) }

    /** Signs the document approvingly, as a colleague asked to. */
    fun signWithApproval(key: DocumentKey): Single<DssCryptoTask> =
        certificateInteractor.getSigningCertificateWithAttorney()
            .flatMap { createApprovingSigningStartSource(key, it) }

    /** Signs the buyer's title (or the prepared content) of a formal document, from the form. */
    fun signFormalDocument(
        key: DocumentKey,
        form: DocumentSigningForm,
        acceptanceResultInfo: AcceptanceResultInfo?
    ): Single<DssCryptoTask> =
        certificateInteractor.getSigningCertificateWithAttorney()
            .flatMap { signDocument(acceptanceResultInfo, form, key, it) }

    /** Signs the server's rejection of the document's signing, giving the reason. */
    fun buildDirectDocumentRejectSigningOperationRequest(key: DocumentKey, reason: String): Single<DssCryptoTask> =
        certificateInteractor.getSigningCertificateWithAttorney()
            .flatMap { rejectDocument(key, reason, it) }
}
