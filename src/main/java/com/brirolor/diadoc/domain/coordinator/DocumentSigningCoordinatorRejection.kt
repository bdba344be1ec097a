/*
 * Runs as the coordinator's rejection step once a signing certificate with attorney is chosen. The
 * XML request, the mapping and the signing start are chained, so signing starts only after
 * generation and mapping succeed, and an error in either of them ends the returned Single.
 */
package com.brirolor.diadoc.domain.coordinator

import ru.brirolor.core.extensions.subscribeOnIo
import com.brirolor.diadoc.data.network.model.documents.signer.ApiDocumentSignatureRejectionInfo
import com.brirolor.diadoc.data.network.model.documents.signer.ApiDocumentSigner
import com.brirolor.diadoc.data.repository.repos.document.DocumentSigningRepositoryRejectionXmlMapper
import com.brirolor.diadoc.domain.interactor.signing.ContentSigningStartFunction
import com.brirolor.diadoc.domain.model.document.DocumentKey
import com.brirolor.diadoc.domain.model.powerOfAttorney.InitialSigningInfo

/**
 * Requests rejection XML for the document from the service, maps it, and passes the result to
 * ContentSigningStartFunction.
 */
internal fun DocumentSigningCoordinator.rejectDocument(
    key: DocumentKey,
    reason: String,
    signingInitInfo: InitialSigningInfo
) = run {
    val certificateThumbprint = signingInitInfo.certificate.thumbprint
    val documentSigningRepository = documentSigningInteractor.documentSigningRepository
    // One thumbprint both names the signer in the request body and starts the signing, so the
    // rejection is signed by the same certificate it declares.
    val rejectionInfo = ApiDocumentSignatureRejectionInfo(ApiDocumentSigner(certificateThumbprint), reason)
    (
        documentSigningRepository.serviceApi.generateSignatureRejectionXml(
            key.boxId,
            key.messageId,
            key.documentId,
            rejectionInfo
        ).map(DocumentSigningRepositoryRejectionXmlMapper(documentSigningRepository))
    ).subscribeOnIo().flatMap(ContentSigningStartFunction(key, certificateThumbprint, documentSigningInteractor))
}
