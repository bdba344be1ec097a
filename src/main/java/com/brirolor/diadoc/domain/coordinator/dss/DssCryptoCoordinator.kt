/*
 * Turns the state of remote signing tasks into DssCryptoStage values, with the checkFinish
 * predicates telling whether a looked-up result is final. Two lookups feed it. A document task is
 * read from the local database and resolved through the interactor. An attachments task is fetched
 * from the server, and any failure is folded into an Error result. checkErrors or
 * completeOfflineOperation then map a result to a stage; a completed document signature is first
 * posted as a message patch and the document reloaded, with a PostProcessing stage pushed to
 * stageSubject while that runs.
 */
package com.brirolor.diadoc.domain.coordinator.dss

import com.brirolor.diadoc.extensions.isConnectionError
import ru.brirolor.core.extensions.subscribeOnIo
import com.brirolor.diadoc.data.network.model.message.patch.ApiDocumentAttachmentSignedContent
import com.brirolor.diadoc.data.network.model.message.patch.ApiDocumentSignature
import com.brirolor.diadoc.data.network.model.message.patch.ApiMessagePatchToPost
import com.brirolor.diadoc.data.network.model.message.patch.ApiRecipientTitleAttachment
import com.brirolor.diadoc.data.network.model.message.patch.ApiXmlSignatureRejectionAttachment
import com.brirolor.diadoc.data.network.model.powerOfAttorney.ApiPowerOfAttorneyFullId
import com.brirolor.diadoc.data.network.model.powerOfAttorney.ApiPowerOfAttorneyToPost
import com.brirolor.diadoc.domain.coordinator.DocumentSigningCoordinator
import com.brirolor.diadoc.domain.interactor.DssCryptoInteractor
import com.brirolor.diadoc.domain.interactor.SessionInteractor
import com.brirolor.diadoc.domain.model.document.Document
import com.brirolor.diadoc.domain.model.dss.request.DssCryptoDocumentResult
import com.brirolor.diadoc.domain.model.dss.request.DssCryptoStage
import com.brirolor.diadoc.domain.model.dss.result.DssCryptoResult
import com.brirolor.diadoc.log.analytic.Analytics
import com.brirolor.diadoc.log.common.Event
import com.brirolor.diadoc.presentation.screen.dss.AttorneyInfo
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.subjects.PublishSubject

/**
 * Every helper below is built fresh for each call and reaches the injected collaborators through
 * its coordinator reference, so stageSubject is the only state the coordinator holds across calls.
 */
class DssCryptoCoordinator(
    val analytics: Analytics,
    val dssCryptoInteractor: DssCryptoInteractor,
    val sessionInteractor: SessionInteractor,
    val documentSigningCoordinator: DocumentSigningCoordinator
) {

    /**
     * Receives only PostProcessing stages, emitted when posting a completed document signature
     * begins; as a PublishSubject it replays nothing, so an observer must subscribe before the
     * checkErrors Single is subscribed to see that stage.
     */
    val stageSubject = PublishSubject.create<DssCryptoStage>()

    /**
     * The result of the document signing task [taskId] as the server has it now. [timeout] is the
     * time still left to wait for it: an in-progress result is tracked only once it has run out.
     */
    @Suppress("UNCHECKED_CAST")
    fun getSigningCryptoStage(taskId: String, timeout: Long = 1L): Single<DssCryptoDocumentResult> =
        TaskDocumentLookupFunction(this, taskId).apply(timeout) as Single<DssCryptoDocumentResult>

    /** The result of the attachments signing task [taskId] as the server has it now. */
    @Suppress("UNCHECKED_CAST")
    fun getCryptoStage(taskId: String): Single<DssCryptoResult> =
        TaskStatusFetchFunction(this, taskId).apply(0L) as Single<DssCryptoResult>

    /** Whether polling is over: the task is no longer in progress and the server was reached. */
    fun checkFinish(result: DssCryptoDocumentResult): Boolean = RetryableDocumentResultPredicate(this).test(result)

    /**
     * Same stopping rule for an attachments result; for example status 5 (position 4) gives false,
     * status 4 (position 3) gives true, and an Error that is not a connection error gives true.
     */
    fun checkFinish(result: DssCryptoResult): Boolean = RetryableResultPredicate(this).test(result)

    /**
     * The stage a document signing result stands for. A completed signature is first posted to the
     * document ([patchedContentId] when the server prepared the signed content) and the document
     * reloaded.
     */
    fun checkErrors(result: DssCryptoDocumentResult, patchedContentId: String?, attorneyInfo: AttorneyInfo?): Single<DssCryptoStage> =
        DocumentResultToStageFunction(this, patchedContentId, attorneyInfo).apply(result)

    /** The stage an attachments signing result stands for; a completed one carries the files. */
    fun completeOfflineOperation(result: DssCryptoResult, taskId: String): Single<DssCryptoStage> =
        ResultToStageFunction(this, taskId).apply(result)

    /**
     * Logs a business event for each looked-up document result that the rule below lets through;
     * it runs as a side effect in doOnSuccess and never changes the result passed on.
     */
    private class StageChangeTrackingConsumer(
        private val coordinator: DssCryptoCoordinator,
        private val timeout: Long
    ) : Consumer<DssCryptoDocumentResult> {

        override fun accept(result: DssCryptoDocumentResult) {
            // The analytics document tracker supplies both the context data built from the result
            // key and the track call itself.
            val document = coordinator.analytics.document
            // Only successes are tracked. A status at position 4 (in progress) is skipped while
            // timeout is still positive and is logged once timeout reaches zero or below; every
            // other status is always logged.
            if (result is DssCryptoDocumentResult.Success && (result.status - 1 != 4 || timeout <= 0L)) {
                // The status name is looked up by the same position, so status 5 gives index 4 and
                // "inProgress"; a status outside 1..7 gives null instead of throwing.
                document.track(
                    Event.Business(
                        "dss_signing_stage_changed",
                        document.createContextData(result.key) + mapOf(
                            "taskId" to result.task.id,
                            "status" to STATUS_KEYS.getOrNull(result.status - 1)
                        )
                    )
                )
            }
        }
    }

    /**
     * Maps an attachments result to a stage; every success stage uses the taskId given to
     * completeOfflineOperation, while an Error keeps the taskId stored in the result itself.
     */
    private class ResultToStageFunction(
        private val coordinator: DssCryptoCoordinator,
        private val taskId: String
    ) : Function<DssCryptoResult, Single<DssCryptoStage>> {
        override fun apply(result: DssCryptoResult): Single<DssCryptoStage> {
            return when (result) {
                is DssCryptoResult.Success -> {
                    Single.just(
                        // Statuses are matched by their position (the code less one), in the
                        // order DssCryptoMapper gives them
                        when (result.status - 1) {
                            // Positions 0 and 4 both map to InProgress, and any other position
                            // throws NoWhenBranchMatchedException.
                            0, 4 -> DssCryptoStage.InProgress(
                                taskId
                            )
                            // Only this stage carries result.files; for example status 4 gives
                            // position 3 and Completed(taskId, files).
                            3 -> DssCryptoStage.Completed(
                                taskId,
                                result.files
                            )
                            1 -> DssCryptoStage.Timeout(taskId)
                            5 -> DssCryptoStage.Canceled(taskId)
                            6 -> DssCryptoStage.UserHasUnconfirmedOperation(taskId)
                            2 -> DssCryptoStage.Failure(taskId)
                            else -> throw NoWhenBranchMatchedException()
                        }
                    )
                }
                is DssCryptoResult.Error -> Single.just(
                    DssCryptoStage.Error(result.taskId, result.error)
                )
            }
        }

    }

    /**
     * Discards the reloaded document and reports completion by task id alone, so this Completed
     * stage carries no files.
     */
    private class CompletedStageFunction(
        private val success: DssCryptoDocumentResult.Success
    ) : Function<Document, Single<DssCryptoStage>> {
        override fun apply(patch: Document): Single<DssCryptoStage> {
            return Single.just(DssCryptoStage.Completed(success.task.id))
        }
    }

    /**
     * Turns any error from posting the patch or reloading the document into a PostProcessingError
     * stage, so the Single that checkErrors returns succeeds with a stage instead of failing.
     */
    private class PostProcessingErrorFunction(
        private val success: DssCryptoDocumentResult.Success
    ) : Function<Throwable, Single<DssCryptoStage>> {
        override fun apply(error: Throwable): Single<DssCryptoStage> {
            return Single.just(DssCryptoStage.PostProcessingError(success.task.id, error))
        }
    }

    private class PostProcessingStageConsumer(
        private val coordinator: DssCryptoCoordinator,
        private val success: DssCryptoDocumentResult.Success
    ) : Consumer<Disposable> {

        /**
         * Runs when the post-processing chain is subscribed, before the patch request is made; the
         * disposable argument is ignored.
         */
        override fun accept(d: Disposable?) {
            coordinator.stageSubject.onNext(
                DssCryptoStage.PostProcessing(success.task.id)
            )
        }
    }

    /**
     * The String? argument matters only for source position 1, where its presence decides which
     * patch is posted; info, when present, becomes the power of attorney attached to each patch.
     */
    private class DocumentResultToStageFunction(
        private val coordinator: DssCryptoCoordinator,
        private val certificateId: String?,
        private val info: AttorneyInfo?
    ) : Function<DssCryptoDocumentResult, Single<DssCryptoStage>> {

        override fun apply(result: DssCryptoDocumentResult): Single<DssCryptoStage> {
            return when (result) {
                is DssCryptoDocumentResult.Success -> {
                    // On success the task id comes from the result's task, whereas the Error
                    // branch below takes it from the error result.
                    val taskId = result.task.id
                    val stageSingle = Single.just(
                        // Statuses are matched by their position (the code less one), in the
                        // order DssCryptoMapper gives them
                        when (result.status - 1) {
                            0, 4 -> DssCryptoStage.InProgress(
                                taskId
                            )
                            1 -> DssCryptoStage.Timeout(taskId)
                            2 -> DssCryptoStage.Failure(taskId)
                            // Only position 3 posts the signature back before reporting a stage. It
                            // returns its own Single from apply through the return below, so this
                            // branch never produces a value for the surrounding Single.just.
                            3 -> {
                                // The message patch to post depends on where the signing task came from
                                // (its source code less one: reject, formal, informal, approvingly)
                                val postSingle = when (result.task.source - 1) {
                                    // Position 0 reads the task's content file, maps it to content
                                    // and posts it with the signature as an XML signature
                                    // rejection for the document; the file is read while apply
                                    // builds the chain, before anything is subscribed.
                                    0 -> {
                                        with(coordinator.documentSigningCoordinator) {
                                            val key = result.key
                                            val repository = documentSigningInteractor.documentMessagePatchRepository
                                            val bytes = repository.documentContentFileRepository.readFile(result.task.contentUri)
                                            val content = repository.messagePatchCreator.documentContentMapper.map(bytes)
                                            // A power of attorney is attached only when
                                            // AttorneyInfo was given; otherwise null goes into the
                                            // signed content.
                                            val powerOfAttorney = info?.let {
                                                ApiPowerOfAttorneyToPost(ApiPowerOfAttorneyFullId(it.registrationNumber, it.issuerInn))
                                            }
                                            // After the patch is posted, the document is reloaded
                                            // by its key, and only the success of that reload
                                            // moves on to CompletedStageFunction.
                                            repository.postMessagePatchInternal(
                                                ApiMessagePatchToPost(
                                                    key.boxId,
                                                    key.messageId,
                                                    xmlSignatureRejections = listOf(
                                                        ApiXmlSignatureRejectionAttachment(
                                                            key.documentId,
                                                            ApiDocumentAttachmentSignedContent(content, result.signature, powerOfAttorney)
                                                        )
                                                    )
                                                )
                                            ).flatMap { documentSigningInteractor.loadDocument(key) }
                                        }
                                    }
                                    1 -> {
                                        with(coordinator.documentSigningCoordinator) {
                                            val key = result.key
                                            val signature = result.signature
                                            val repository = documentSigningInteractor.documentMessagePatchRepository
                                            // With the String? argument present, the signature is
                                            // posted as a document signature that references it,
                                            // and the content file is never read.
                                            val patch = if (certificateId != null) {
                                                val powerOfAttorney = info?.let {
                                                    ApiPowerOfAttorneyToPost(ApiPowerOfAttorneyFullId(it.registrationNumber, it.issuerInn))
                                                }
                                                ApiMessagePatchToPost(
                                                    key.boxId,
                                                    key.messageId,
                                                    listOf(ApiDocumentSignature(signature, certificateId, key.documentId, powerOfAttorney))
                                                )
                                            } else {
                                                // Without it, the content file is read and posted
                                                // with the signature as a recipient title
                                                // attachment.
                                                val bytes = repository.documentContentFileRepository.readFile(result.task.contentUri)
                                                val content = repository.messagePatchCreator.documentContentMapper.map(bytes)
                                                val powerOfAttorney = info?.let {
                                                    ApiPowerOfAttorneyToPost(ApiPowerOfAttorneyFullId(it.registrationNumber, it.issuerInn))
                                                }
                                                ApiMessagePatchToPost(
                                                    key.boxId,
                                                    key.messageId,
                                                    recepientTitles = listOf(
                                                        ApiRecipientTitleAttachment(
                                                            key.documentId,
                                                            ApiDocumentAttachmentSignedContent(content, signature, powerOfAttorney)
                                                        )
                                                    )
                                                )
                                            }
                                            // Both shapes of patch go through the same post and
                                            // reload, so both end in the same Completed or
                                            // PostProcessingError handling.
                                            repository.postMessagePatchInternal(patch)
                                                .flatMap { documentSigningInteractor.loadDocument(key) }
                                        }
                                    }
                                    // Positions 2 and 3 differ only in the boolean passed to
                                    // createDocumentSignaturePatch, false here and true at
                                    // position 3; the patch creator builds the rest from the key,
                                    // signature and info.
                                    2 -> {
                                        with(coordinator.documentSigningCoordinator) {
                                            val key = result.key
                                            val repository = documentSigningInteractor.documentMessagePatchRepository
                                            repository.postMessagePatchInternal(
                                                repository.messagePatchCreator.createDocumentSignaturePatch(
                                                    key,
                                                    result.signature,
                                                    false,
                                                    info
                                                )
                                            ).flatMap { documentSigningInteractor.loadDocument(key) }
                                        }
                                    }
                                    3 -> {
                                        with(coordinator.documentSigningCoordinator) {
                                            val key = result.key
                                            val repository = documentSigningInteractor.documentMessagePatchRepository
                                            repository.postMessagePatchInternal(
                                                repository.messagePatchCreator.createDocumentSignaturePatch(
                                                    key,
                                                    result.signature,
                                                    true,
                                                    info
                                                )
                                            ).flatMap { documentSigningInteractor.loadDocument(key) }
                                        }
                                    }
                                    else -> throw NoWhenBranchMatchedException()
                                }.doOnSubscribe(
                                    PostProcessingStageConsumer(
                                        coordinator,
                                        result
                                    )
                                ).flatMap(
                                    CompletedStageFunction(result)
                                ).onErrorResumeNext(
                                    PostProcessingErrorFunction(result)
                                )
                                return postSingle
                            }
                            // Positions 5 and 6 map as in ResultToStageFunction; any other status,
                            // or any source outside 0..3 at status position 3, throws from apply
                            // itself rather than yielding a failed Single.
                            5 -> DssCryptoStage.Canceled(taskId)
                            6 -> DssCryptoStage.UserHasUnconfirmedOperation(taskId)
                            else -> throw NoWhenBranchMatchedException()
                        }
                    )
                    // Every status except position 3 yields its stage immediately without any
                    // network call.
                    return stageSingle
                }
                is DssCryptoDocumentResult.Error -> Single.just(DssCryptoStage.Error(result.taskId, result.error))
            }
        }

    }

    /**
     * Resolves a document signing task by id: the stored task is read, converted to a task model
     * and passed to the interactor for its current document result.
     */
    private class TaskDocumentLookupFunction(
        private val coordinator: DssCryptoCoordinator,
        private val taskId: String
    ) : Function<Long, Any> {

        /**
         * The timeout is not used for the lookup. It is only handed to the tracking consumer to
         * decide whether an in-progress status is logged.
         */
        override fun apply(timeout: Long): Any {
            // The dao read, the conversion and getDocumentResult form one chain; the tracking
            // consumer sees only successful emissions, so a failed lookup is never logged.
            return with(coordinator.dssCryptoInteractor) {
                dssCryptoRepository.database.dao.get(taskId)
                    .map { dssCryptoRepository.toDssCryptoTask(it) }
                    .subscribeOnIo()
                    .flatMap { getDocumentResult(it) }
                    .doOnSuccess(StageChangeTrackingConsumer(coordinator, timeout))
            }
        }
    }

    private class RetryableDocumentResultPredicate(
        private val coordinator: DssCryptoCoordinator
    ) : Predicate<DssCryptoDocumentResult> {

        /**
         * This returns false only for a success with status position 4 (in progress) or for a
         * connection error. Every other result yields true.
         */
        override fun test(result: DssCryptoDocumentResult): Boolean {
            // For example a success with status 5 (position 4) gives false, and one with status 4
            // (position 3) gives true.
            return when (result) {
                is DssCryptoDocumentResult.Success -> {
                    result.status - 1 != 4
                }
                is DssCryptoDocumentResult.Error -> {
                    !result.error.isConnectionError()
                }
            }
        }

    }

    /**
     * Fetches an attachments task result from the server for the organization's box and maps the
     * response to a DssCryptoResult.
     */
    private class TaskStatusFetchFunction(
        private val coordinator: DssCryptoCoordinator,
        private val taskId: String
    ) : Function<Long, Any> {

        override fun apply(timeout: Long): Any {
            // The box id is read synchronously when apply runs, before the request Single is
            // subscribed.
            val boxId = coordinator.sessionInteractor.getOrganizationBoxId()
            return with(coordinator.dssCryptoInteractor) {
                dssCryptoRepository.run {
                    serviceApi.getDssCryptoResult(boxId, taskId)
                        .map { toDssCryptoResult(it) }
                        .onErrorReturn {
                            // Any failure of the request or the mapping becomes an Error result
                            // carrying the requested task id, so the Single returned by
                            // getCryptoStage does not fail on such errors; checkFinish then
                            // decides whether that error is final.
                            DssCryptoResult.Error(taskId, it)
                        }
                }
            }.subscribeOnIo()
        }
    }

    private class RetryableResultPredicate(
        private val coordinator: DssCryptoCoordinator
    ) : Predicate<DssCryptoResult> {

        /**
         * This applies the same rule as RetryableDocumentResultPredicate, for server results:
         * false only for status position 4 or a connection error.
         */
        override fun test(result: DssCryptoResult): Boolean {
            // For example a success with status 5 gives false; an Error whose cause is not a
            // connection error gives true.
            return when (result) {
                is DssCryptoResult.Success -> {
                    result.status - 1 != 4
                }
                is DssCryptoResult.Error -> {
                    !result.error.isConnectionError()
                }
            }
        }

    }

    private class TaskIdStagePredicate(
        private val taskId: String
    ) : Predicate<DssCryptoStage> {

        override fun test(stage: DssCryptoStage): Boolean {
            return stage.taskId == taskId
        }

    }

    /**
     * Index i names status i + 1, from "unknown" for status 1 to "unconfirmed" for status 7.
     */
    private companion object {
        /** Analytics names of the statuses, by position. */
        val STATUS_KEYS = listOf("unknown", "timeout", "failure", "completed", "inProgress", "canceled", "unconfirmed")
    }

}
