/*
 * Drives the server side of DSS signing: it starts a crypto task from one of three kinds of
 * source, and separately proceeds a task and reloads the document. createOperationStartSource
 * builds one ApiDssCryptoRequest, posts it with the key's box id and the certificate thumbprint,
 * and maps the response. It then loads the task through DssCryptoTaskCallable and
 * DssCryptoTaskMapper. createOperationProceedSource runs DssCryptoProceedCallable and then fetches
 * the document remotely, and each network or callable step is moved to the IO scheduler with
 * subscribeOnIo.
 */
package com.brirolor.diadoc.domain.interactor.signing

import ru.brirolor.core.extensions.subscribeOnIo
import androidx.fragment.R

import com.brirolor.diadoc.data.network.model.dss.request.ApiDssCryptoEntityId
import com.brirolor.diadoc.data.network.model.dss.request.ApiDssCryptoFile
import com.brirolor.diadoc.data.network.model.dss.request.ApiDssCryptoFileContent
import com.brirolor.diadoc.data.network.model.dss.request.ApiDssCryptoRequest
import com.brirolor.diadoc.data.repository.repos.document.DocumentMessagePatchRepository
import com.brirolor.diadoc.data.repository.repos.document.DocumentSigningRepository
import com.brirolor.diadoc.data.repository.repos.dss.DssCryptoProceedCallable
import com.brirolor.diadoc.data.repository.repos.dss.DssCryptoResponseMapper
import com.brirolor.diadoc.data.repository.repos.dss.DssCryptoTaskCallable
import com.brirolor.diadoc.data.repository.repos.dss.DssCryptoTaskMapper
import com.brirolor.diadoc.data.repository.repos.dss.PatchedContentResponseMapper
import com.brirolor.diadoc.domain.coordinator.UtdValidator
import com.brirolor.diadoc.domain.interactor.DocumentInteractor
import com.brirolor.diadoc.domain.interactor.DssCryptoInteractor
import com.brirolor.diadoc.domain.interactor.RequestStrategy
import com.brirolor.diadoc.domain.model.common.file.TooLargeFileUploadException
import com.brirolor.diadoc.domain.model.document.Document
import com.brirolor.diadoc.domain.model.document.DocumentKey
import com.brirolor.diadoc.domain.model.dss.request.DssCryptoResponse
import com.brirolor.diadoc.domain.model.dss.task.DssCryptoTask
import com.brirolor.diadoc.presentation.model.OperationStartSource

import io.reactivex.Single


import retrofit2.HttpException

/**
 * Exposes its collaborators as public properties, which the start functions in this package read
 * directly to validate documents, build titles and prepare patched content.
 */
class DocumentSigningInteractor(
    val documentInteractor: DocumentInteractor,
    val validator: UtdValidator,
    val prepareDocumentsToSignInteractor: PrepareDocumentsToSignInteractor,
    val dssCryptoInteractor: DssCryptoInteractor,
    val documentSigningRepository: DocumentSigningRepository,
    val documentSigningXmlBuilder: DocumentSigningXmlBuilder,
    val documentSigningTitleBuilder: DocumentSigningTitleBuilder,
    val documentMessagePatchRepository: DocumentMessagePatchRepository
) {

    fun createOperationProceedSource(key: DocumentKey): Single<Document> {
        val dssCryptoRepository = dssCryptoInteractor.dssCryptoRepository
        // The callable's Int result is discarded, and the document is fetched only after the
        // callable succeeds; if the callable fails, the fetch is skipped.
        return Single.fromCallable(DssCryptoProceedCallable(dssCryptoRepository)).subscribeOnIo()
            .flatMap { _: Int -> documentInteractor.getDocument(key, RequestStrategy.REMOTE) }
    }

    /** The document as the server now has it, once a signature has been posted for it. */
    fun loadDocument(key: DocumentKey): Single<Document> =
        documentInteractor.getDocument(key, RequestStrategy.REMOTE)

    /**
     * Fails with TooLargeFileUploadException when either the crypto request or the task load
     * answers HTTP 413; that exception carries the document id and keeps the original error as its
     * cause.
     */
    fun createOperationStartSource(source: OperationStartSource): Single<DssCryptoTask> {
        val key = source.key
        val certificateThumbprint = source.certificateThumbprint
        // Only Content sources carry bytes, so content stays null for Document and PatchedContent
        // sources and the task callable receives null for them.
        val content = (source as? OperationStartSource.Content)?.content

        // The when has no else branch, so every OperationStartSource subtype needs its own request
        // branch here.
        val single: Single<DssCryptoResponse> = when (source) {
            is OperationStartSource.Content -> {
                val dssCryptoRepository = dssCryptoInteractor.dssCryptoRepository
                // The raw bytes go through documentContentMapper before they are sent inline as
                // the file content.
                val request = ApiDssCryptoRequest(
                    ApiDssCryptoFile(
                        ApiDssCryptoFileContent(dssCryptoRepository.documentContentMapper.map(source.content))
                    )
                )
                (
                    dssCryptoRepository.serviceApi
                        .sendDssCryptoRequest(key.boxId, certificateThumbprint, request)
                        .map(DssCryptoResponseMapper)
                ).subscribeOnIo()
            }
            is OperationStartSource.Document -> {
                val dssCryptoRepository = dssCryptoInteractor.dssCryptoRepository
                // Nothing is uploaded here: the server is pointed at an existing document by its
                // message id and document id.
                val request = ApiDssCryptoRequest(
                    ApiDssCryptoFile(
                        ApiDssCryptoFileContent(entityId = ApiDssCryptoEntityId(key.messageId, key.documentId))
                    )
                )
                (
                    dssCryptoRepository.serviceApi
                        .sendDssCryptoRequest(key.boxId, certificateThumbprint, request)
                        .map(DssCryptoResponseMapper)
                ).subscribeOnIo()
            }
            is OperationStartSource.PatchedContent -> {
                val dssCryptoRepository = dssCryptoInteractor.dssCryptoRepository
                // Unlike the other two kinds, the response is mapped by a
                // PatchedContentResponseMapper built with this id, and response.patchedContentId
                // is later passed on to the task callable.
                val patchedContentId = source.patchedContentId
                // Refers to content the server has already prepared, identified only by its
                // patched content id.
                val request = ApiDssCryptoRequest(
                    ApiDssCryptoFile(
                        ApiDssCryptoFileContent(patchedContentId = patchedContentId)
                    )
                )
                (
                    dssCryptoRepository.serviceApi
                        .sendDssCryptoRequest(key.boxId, certificateThumbprint, request)
                        .map(PatchedContentResponseMapper(patchedContentId))
                ).subscribeOnIo()
            }
        }

        // Second step: the response's taskId, together with the key, source.source and the bytes
        // if any, is loaded through DssCryptoTaskCallable on the IO scheduler and mapped to a
        // DssCryptoTask.
        return single
            .flatMap { response: DssCryptoResponse ->
                val dssCryptoRepository = dssCryptoInteractor.dssCryptoRepository
                (
                    Single.fromCallable(
                        DssCryptoTaskCallable(
                            dssCryptoRepository,
                            response.taskId,
                            content,
                            key,
                            source.source,
                            response.patchedContentId
                        )
                    ).map(DssCryptoTaskMapper(dssCryptoRepository))
                ).subscribeOnIo()
            }
            .onErrorResumeNext { throwable: Throwable ->
                val documentId = key.documentId
                // 413: the uploaded content is too large
                Single.error<DssCryptoTask>(
                    if (throwable is HttpException && throwable.code() == 413) {
                        TooLargeFileUploadException(
                            documentId,
                            throwable
                        )
                    } else {
                        // Any other failure, including an HttpException with another code such as
                        // 500, is re-emitted unchanged.
                        throwable
                    }
                )
            }
    }
}
