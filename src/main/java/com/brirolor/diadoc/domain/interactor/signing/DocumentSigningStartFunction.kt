/*
 * Builds the request that opens a DSS signing task for a document and chains it into
 * DocumentSigningInteractor.createOperationStartSource. Both accepted branches end in that call:
 * incoming documents pass server-rendered title bytes as a Content source, and all other
 * directions pass the first patched content id as a PatchedContent source. The incoming branch
 * serialises a UTDBuyerTitle with a Simple XML Persister and posts it with the document's ids and
 * version keys, so the signed bytes are those the server returns. The signing data, key and
 * thumbprint are fixed at construction and are read on every apply.
 */
package com.brirolor.diadoc.domain.interactor.signing

import ru.brirolor.core.extensions.subscribeOnIo

import com.brirolor.diadoc.data.network.model.dss.prepare.request.ApiDocumentId
import com.brirolor.diadoc.data.network.model.dss.prepare.request.ApiDocumentToPatch
import com.brirolor.diadoc.data.network.model.dss.prepare.request.ApiExtendedSigner
import com.brirolor.diadoc.data.network.model.dss.prepare.request.ApiPrepareDocumentsToSignRequest
import com.brirolor.diadoc.data.network.model.powerOfAttorney.ApiPowerOfAttorneyFullId
import com.brirolor.diadoc.data.network.model.powerOfAttorney.ApiPowerOfAttorneyToPost
import com.brirolor.diadoc.data.repository.repos.document.DocumentTitleContentMapper
import com.brirolor.diadoc.domain.model.document.Document
import com.brirolor.diadoc.domain.model.document.DocumentDirection
import com.brirolor.diadoc.domain.model.document.DocumentKey
import com.brirolor.diadoc.domain.model.document.signing.DocumentSigningData
import com.brirolor.diadoc.domain.model.document.transfer.UTDBuyerTitle
import com.brirolor.diadoc.domain.model.document.transfer.UTDContentOperationCode
import com.brirolor.diadoc.domain.model.document.transfer.UTDEmployee
import com.brirolor.diadoc.domain.model.document.transfer.UTDOtherIssuer
import com.brirolor.diadoc.domain.model.document.transfer.UTDPowerOfAttorney
import com.brirolor.diadoc.domain.model.document.transfer.UTDPowerOfAttorneyFullId
import com.brirolor.diadoc.domain.model.document.transfer.UTDSignerReference
import com.brirolor.diadoc.domain.model.dss.task.DssCryptoTask
import com.brirolor.diadoc.presentation.model.OperationStartSource

import io.reactivex.Single
import io.reactivex.functions.Function

import java.io.StringWriter

import org.simpleframework.xml.core.Persister

/**
 * Starts signing for a fetched document. Documents the validator rejects fail at once without any
 * network call. An incoming document gets a buyer title built locally, and every other direction
 * asks the server to prepare patched content.
 */
class DocumentSigningStartFunction(
    private val interactor: DocumentSigningInteractor,
    private val key: DocumentKey,
    private val data: DocumentSigningData,
    private val certificateThumbprint: String,
) : Function<Document, Single<DssCryptoTask>> {
    /**
     * Validation runs synchronously inside apply, before any Single is built or subscribed.
     */
    override fun apply(document: Document): Single<DssCryptoTask> =
        if (interactor.validator.isDocumentSupportedUPD(document)) {
            if (document.direction == DocumentDirection.Incoming) {
                // The buyer title is built locally, turned into title XML on the server and then signed
                val documentSigningTitleBuilder = interactor.documentSigningTitleBuilder
                val documentCreator = data.documentCreator
                val operationContent = data.operationContent
                // A non-empty operationContent is used as the operation text as it is; only a null
                // or empty one falls back to a localised acceptance string.
                val operation = if (operationContent.isNullOrEmpty()) {
                    val resourceProvider = documentSigningTitleBuilder.resourceProvider
                    // The choice goes by the enum's declaration position, not its name: ordinal 0
                    // gives the without-dispute text, 1 the with-dispute text and 2 the
                    // not-accepted text. Any further constant throws NoWhenBranchMatchedException,
                    // so reordering or extending acceptanceType changes or breaks this mapping.
                    when (data.acceptanceType.ordinal) {
                        0 -> resourceProvider.getString(com.brirolor.diadoc2.R.string.document_signing_acceptance_without_dispute)
                        1 -> resourceProvider.getString(com.brirolor.diadoc2.R.string.document_signing_acceptance_with_dispute)
                        2 -> resourceProvider.getString(com.brirolor.diadoc2.R.string.document_signing_acceptance_not_accepted)
                        else -> throw NoWhenBranchMatchedException()
                    }
                } else {
                    operationContent
                }
                // The signing date and the optional document date below both use the title
                // builder's dateFormatter.
                val date = data.date.format(documentSigningTitleBuilder.dateFormatter)
                val attorneyInfo = data.attorneyInfo
                val attorney = if (attorneyInfo != null) {
                    UTDPowerOfAttorney(
                        UTDPowerOfAttorneyFullId(attorneyInfo.registrationNumber, attorneyInfo.issuerInn)
                    )
                } else {
                    null
                }
                // The title names exactly one signer, taken from the signer reference box id and
                // thumbprint in data rather than from the thumbprint this function was built with.
                val signers = arrayListOf(
                    UTDSignerReference(
                        data.signerReferenceBoxId,
                        data.signerReferenceCertificateThumbprint,
                        attorney
                    )
                )
                val cargoReceiverContent = data.cargoReceiverContent
                // Employee and issuer come from the same cargoReceiverType ordinal and are never
                // both set: 1 gives an employee only, 2 or 3 give an issuer only and 0 gives
                // neither. A null cargoReceiverContent gives neither, whatever the type.
                val employee = if (cargoReceiverContent != null) {
                    when (data.cargoReceiverType.ordinal) {
                        0 -> null
                        1 -> UTDEmployee(
                            cargoReceiverContent.surname,
                            cargoReceiverContent.name,
                            cargoReceiverContent.patronymic,
                            cargoReceiverContent.position,
                            cargoReceiverContent.authorityBasement,
                            cargoReceiverContent.employeeInfo
                        )
                        2, 3 -> null
                        else -> throw NoWhenBranchMatchedException()
                    }
                } else {
                    null
                }
                val documentName = data.documentName
                val documentNumber = data.documentNumber
                val documentDate = data.documentDate
                // An empty document name or number becomes null, and a missing document date stays
                // null, so these values are passed as null rather than as empty strings.
                val code = UTDContentOperationCode(
                    data.acceptanceType.code,
                    if (documentName.isNullOrEmpty()) null else documentName,
                    data.documentType,
                    if (documentNumber.isNullOrEmpty()) null else documentNumber,
                    documentDate?.format(documentSigningTitleBuilder.dateFormatter)
                )
                val issuer = if (cargoReceiverContent != null) {
                    when (data.cargoReceiverType.ordinal) {
                        0, 1 -> null
                        2 -> UTDOtherIssuer(
                            cargoReceiverContent.surname,
                            cargoReceiverContent.name,
                            cargoReceiverContent.patronymic,
                            cargoReceiverContent.position,
                            cargoReceiverContent.employeeAuthorityBasement,
                            cargoReceiverContent.employeeInfo,
                            cargoReceiverContent.organizationName,
                            cargoReceiverContent.organizationAuthorityBasement
                        )
                        // Ordinal 3 keeps only the person's names, authorityBasement and
                        // employeeInfo, and sends position and both organization fields as empty
                        // strings. Ordinal 2 uses employeeAuthorityBasement instead and fills the
                        // organization fields.
                        3 -> UTDOtherIssuer(
                            cargoReceiverContent.surname,
                            cargoReceiverContent.name,
                            cargoReceiverContent.patronymic,
                            "",
                            cargoReceiverContent.authorityBasement,
                            cargoReceiverContent.employeeInfo,
                            "",
                            ""
                        )
                        else -> throw NoWhenBranchMatchedException()
                    }
                } else {
                    null
                }
                val title = UTDBuyerTitle(documentCreator, operation, date, employee, issuer, code, signers)
                val writer = StringWriter()
                // use closes the StringWriter after writing; closing a StringWriter has no effect,
                // so toString still returns the serialised XML.
                writer.use { Persister().write(title, it) }
                val xml = writer.toString()

                // The server's answer is turned into bytes by DocumentTitleContentMapper, and
                // those bytes, not the local XML, become the Content source that is signed, with 2
                // as its last argument.
                val documentSigningRepository = interactor.documentSigningRepository
                val fullVersion = document.fullVersion
                val typeNamedId = fullVersion.typeNamedId
                // A missing type name is sent as an empty string, the same as a missing version or
                // function key.
                val typeName = typeNamedId?.key
                (
                    documentSigningRepository.serviceApi.generateDocumentTitleXml(
                        document.boxId,
                        document.messageId,
                        document.documentId,
                        fullVersion.version?.key ?: "",
                        fullVersion.function?.key ?: "",
                        typeName ?: "",
                        1,
                        xml
                    ).map(DocumentTitleContentMapper(documentSigningRepository))
                ).subscribeOnIo().flatMap { content: ByteArray ->
                    interactor.createOperationStartSource(
                        OperationStartSource.Content(content, key, certificateThumbprint, 2)
                    )
                }
            } else {
                // Every non-incoming direction asks the server to prepare the document for signing
                // by this organization's box and certificate.
                val attorneyInfo = data.attorneyInfo
                val prepareDocumentsToSignInteractor = interactor.prepareDocumentsToSignInteractor
                val messageId = document.messageId
                val documentId = document.documentId
                // The box id comes from the current session, so the signer and the request use the
                // signed-in organization's box, while the later crypto request uses key.boxId.
                val organizationBoxId = prepareDocumentsToSignInteractor.sessionInteractor.getOrganizationBoxId()
                val prepareDocumentsToSignRepository = prepareDocumentsToSignInteractor.prepareDocumentsToSignRepository
                val documentIdentifier = ApiDocumentId(messageId, documentId)
                // A power of attorney is attached to the signer only when attorneyInfo is present,
                // identified by its registration number and issuer INN.
                val powerOfAttorney = if (attorneyInfo != null) {
                    ApiPowerOfAttorneyToPost(
                        ApiPowerOfAttorneyFullId(attorneyInfo.registrationNumber, attorneyInfo.issuerInn)
                    )
                } else {
                    null
                }
                val signer = ApiExtendedSigner(organizationBoxId, certificateThumbprint, powerOfAttorney)
                // The request covers a single document with a single signer, so only the first
                // patched content entry of the response is used. A null list, an empty list or a
                // null id fails the Single with an IllegalStateException saying no patched
                // content.
                val documents = listOf(ApiDocumentToPatch(documentIdentifier, listOf(signer)))
                val request = ApiPrepareDocumentsToSignRequest(organizationBoxId, documents)
                (
                    prepareDocumentsToSignRepository.serviceApi.prepareDocumentsToSign(request)
                        .map { checkNotNull(it.patchedContent?.firstOrNull()?.patchedContentId) { "No patched content" } }
                ).subscribeOnIo().flatMap { patchedContentId: String ->
                    interactor.createOperationStartSource(
                        OperationStartSource.PatchedContent(patchedContentId, key, certificateThumbprint)
                    )
                }
            }
        } else {
            // A rejected document fails with a plain Throwable carrying a fixed message, so
            // callers cannot tell this failure apart by its type.
            Single.error(Throwable("Некорректный формат документа"))
        }
}
