/*
 * Runs document creation as three separately called steps. uploadFiles reads each attachment
 * through the content resolver and sends it in 1 MiB parts. attachSigning asks the server to start
 * a DSS task over shelf names. sendMessage posts the message from the active organization's box.
 * Each step returns an Rx type subscribed on the IO scheduler.
 */
package com.brirolor.diadoc.domain.coordinator

import com.brirolor.diadoc.data.network.model.dss.request.ApiDssCryptoFile
import com.brirolor.diadoc.data.network.model.dss.request.ApiDssCryptoFileContent
import com.brirolor.diadoc.data.network.model.dss.request.ApiDssCryptoRequest
import com.brirolor.diadoc.data.repository.repos.FeaturesRepository
import com.brirolor.diadoc.data.repository.repos.dss.DssCryptoResponseMapper
import com.brirolor.diadoc.data.repository.repos.message.MessageRepository
import com.brirolor.diadoc.domain.coordinator.department.DepartmentCoordinator
import com.brirolor.diadoc.domain.interactor.CertificateInteractor
import com.brirolor.diadoc.domain.interactor.ContractorInteractor
import com.brirolor.diadoc.domain.interactor.DssCryptoInteractor
import com.brirolor.diadoc.domain.interactor.FileUploaderInteractor
import com.brirolor.diadoc.domain.interactor.MyEmployeeInteractor
import com.brirolor.diadoc.domain.interactor.SessionInteractor
import com.brirolor.diadoc.domain.model.common.file.FileUploadException
import com.brirolor.diadoc.domain.model.common.file.TooLargeFileUploadException
import com.brirolor.diadoc.domain.model.dss.request.DssCryptoResponse
import com.brirolor.diadoc.domain.model.message.MessageData
import com.brirolor.diadoc.domain.model.message.MessagePostResponse
import com.brirolor.diadoc.domain.model.powerOfAttorney.InitialSigningInfo
import com.brirolor.diadoc.presentation.model.Attachment
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.UUID
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.HttpException
import ru.brirolor.core.extensions.subscribeOnIo

/**
 * Creating a document from files: the files go to the server's shelf, are signed there through
 * DSS, and the message carrying them (with their signatures) is posted. The collaborators the
 * creation screen reads are public.
 */
class DocumentCreationCoordinator(
    val fileUploaderInteractor: FileUploaderInteractor,
    val certificateInteractor: CertificateInteractor,
    val employeeInteractor: MyEmployeeInteractor,
    val contractorInteractor: ContractorInteractor,
    val departmentCoordinator: DepartmentCoordinator,
    val dssCryptoInteractor: DssCryptoInteractor,
    val sessionInteractor: SessionInteractor,
    val messageRepository: MessageRepository,
    val featuresRepository: FeaturesRepository
) {

    /**
     * Puts each file on the shelf under its shelf name, one after another, in parts of PART_SIZE
     * bytes. A file the server finds too large fails with TooLargeFileUploadException, any other
     * failure with FileUploadException, both naming the file.
     */
    fun uploadFiles(attachments: List<Attachment>): Completable =
        Observable.fromIterable(attachments)
            .concatMapCompletable { attachment ->
                Single.fromCallable { readFile(attachment) }
                    .flatMapCompletable { bytes -> uploadParts(attachment.shelfName, bytes) }
                    .onErrorResumeNext { error ->
                        val name = attachment.name
                        // Any failure, in reading the file or in sending any of its parts, is
                        // replaced by a named exception. Because files go through
                        // concatMapCompletable, this error ends the whole upload and later files
                        // are not sent. 413 is the HTTP status for a payload that is too large.
                        Completable.error(
                            if (error is HttpException && error.code() == 413) TooLargeFileUploadException(name, error)
                            else FileUploadException(name, error)
                        )
                    }
            }
            .subscribeOnIo()

    /**
     * Starts a DSS task signing the files on the shelf named [documents] with the signing
     * certificate.
     */
    fun attachSigning(documents: List<String>, certificate: InitialSigningInfo): Single<DssCryptoResponse> {
        // Builds one file entry per shelf name, in the given order; an empty list gives a request
        // with no files.
        val request = ApiDssCryptoRequest(documents.map { ApiDssCryptoFile(ApiDssCryptoFileContent(nameOnShelf = it)) })
        // The certificate's box id and thumbprint name the signer in the request.
        return dssCryptoInteractor.dssCryptoRepository.serviceApi
            .sendDssCryptoRequest(certificate.certificate.boxId, certificate.certificate.thumbprint, request)
            .map(DssCryptoResponseMapper)
            .subscribeOnIo()
    }

    /** Posts the message from the active organization's box. */
    fun sendMessage(messageData: MessageData): Single<MessagePostResponse> {
        // The same mapper turns the outgoing data into the API message and the server's answer
        // into a MessagePostResponse.
        val messageMapper = messageRepository.messageMapper
        // The box id is read when sendMessage is called, not when the returned Single is
        // subscribed.
        val message = messageMapper.map(messageData, sessionInteractor.getOrganizationBoxId())
        // A new random UUID is made each time sendMessage runs, so subscribing to the same
        // returned Single again sends the same id.
        return messageRepository.serviceApi.postMessage(UUID.randomUUID().toString(), message)
            .map(messageMapper::map)
            .subscribeOnIo()
    }

    /**
     * Reads the whole attachment into memory. A null stream from the resolver becomes an
     * IllegalStateException with "Cannot read <uri>", which uploadFiles wraps in
     * FileUploadException.
     */
    private fun readFile(attachment: Attachment): ByteArray {
        val resolver = fileUploaderInteractor.fileUploaderRepository.context.contentResolver
        return checkNotNull(resolver.openInputStream(attachment.uri)) { "Cannot read ${attachment.uri}" }.use { it.readBytes() }
    }

    /**
     * Sends the bytes as consecutive parts, one at a time. A 2,500,000-byte file gives (2,500,000
     * + 1,048,575) / 1,048,576 = 3 parts: parts 0 and 1 are full, and part 2 holds the last
     * 402,848 bytes. A file of exactly 1,048,576 bytes gives one part.
     */
    private fun uploadParts(nameOnShelf: String, bytes: ByteArray): Completable {
        val webApi = fileUploaderInteractor.fileUploaderRepository.serviceApi
        // An empty file still goes as one (empty) last part.
        val parts = (0 until maxOf(1, (bytes.size + PART_SIZE - 1) / PART_SIZE)).toList()
        return Observable.fromIterable(parts).concatMapCompletable { index ->
            val part = bytes.copyOfRange(index * PART_SIZE, minOf(bytes.size, (index + 1) * PART_SIZE))
            // The flag is 1 only for the final index. The first part that fails ends the
            // Completable, so the parts after it are not sent.
            webApi.uploadAttachment(nameOnShelf, index, if (index == parts.last()) 1 else 0, RequestBody.create(BINARY, part))
        }
    }

    /**
     * PART_SIZE is 1 MiB (1,048,576 bytes), and BINARY is the octet-stream type sent with every
     * part.
     */
    private companion object {
        const val PART_SIZE = 1024 * 1024
        val BINARY: MediaType? = MediaType.parse("application/octet-stream")
    }
}
