/*
 * Turns a document's print-form request into a stream of preview states. The server result is
 * mapped to File, Retry or Error. File yields one Completed state and Error yields one Error
 * state. Retry counts seconds until the server's suggested wait is over, then requests again
 * through a recursive call. Elapsed time carries over from one retry to the next, and any failure
 * in the chain ends the stream with an Error state.
 */
package com.brirolor.diadoc.domain.interactor

import ru.brirolor.core.extensions.subscribeOnIo
import com.brirolor.diadoc.data.repository.repos.preview.DocumentPreviewRepository
import com.brirolor.diadoc.data.repository.repos.preview.DocumentPreviewRepositoryMapper
import com.brirolor.diadoc.domain.model.document.DocumentKey
import com.brirolor.diadoc.domain.model.document.preview.DocumentPreviewResult
import com.brirolor.diadoc.domain.model.document.preview.DocumentPreviewState
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class DocumentPreviewInteractor(
    val documentPreviewRepository: DocumentPreviewRepository
) {

    /**
     * time is the count that the seconds start from; each retry calls back in with the count
     * already reached, so progress spans all waits.
     */
    fun createDocumentPreviewSource(
        key: DocumentKey,
        time: Long
    ): Observable<DocumentPreviewState> {
        return (
            documentPreviewRepository
                .serviceApi
                .getDocumentPreview(key.boxId, key.messageId, key.documentId)
                .map(DocumentPreviewRepositoryMapper(documentPreviewRepository, key))
        ).subscribeOnIo()
            .flatMapObservable { result ->
                when (result) {
                    is DocumentPreviewResult.File -> {
                        // A file that could not be kept ends as an Error state; a file of no known
                        // type is offered as binary.
                        Observable.just(
                            DocumentPreviewState.Completed(
                                checkNotNull(result.path) { "The print form was not saved" },
                                result.mimeType ?: "application/octet-stream"
                            )
                        )
                    }

                    is DocumentPreviewResult.Retry -> {
                        // Example: time 0 and retryAfterSeconds 10 give maxTime 10; a second retry
                        // of 10 from there gives maxTime 20.
                        val maxTime = time + result.retryAfterSeconds
                        // The first tick comes at once, then one comes each second, mapped to
                        // time, time+1 and so on. takeUntil lets maxTime itself through before
                        // completing, so the last tick starts the next request.
                        Observable.interval(0L, 1L, TimeUnit.SECONDS, Schedulers.io())
                            .map { time + it }
                            .takeUntil { it >= maxTime }
                            .switchMap {
                                when {
                                    // Only the final tick reaches this branch. No tick follows it,
                                    // so switchMap keeps the new request's states flowing until
                                    // that request finishes.
                                    it >= maxTime -> {
                                        when {
                                            // Waits of up to 5 seconds in total show no progress states
                                            5L >= maxTime -> {
                                                createDocumentPreviewSource(
                                                    key = key,
                                                    time = maxTime
                                                )
                                            }

                                            else -> {
                                                // Longer waits mark the end of the wait with Loaded
                                                // before the new request's states.
                                                createDocumentPreviewSource(
                                                    key = key,
                                                    time = maxTime
                                                ).startWith(DocumentPreviewState.Loaded)
                                            }
                                        }
                                    }

                                    else -> {
                                        when {
                                            5L >= maxTime -> {
                                                Observable.just(DocumentPreviewState.Idle)
                                            }

                                            else -> {
                                                // Progress is elapsed over total, truncated: tick 3
                                                // of maxTime 10 gives 30, and tick 15 of 20 gives
                                                // 75. It stays below 100 here, and maxTime is above
                                                // 5, so the divisor is never zero.
                                                Observable.just(
                                                    DocumentPreviewState.Loading(
                                                        (((it.toDouble() * 100) / maxTime).toInt())
                                                    )
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                    }

                    is DocumentPreviewResult.Error -> {
                        // An Error result with no cause still reports a failure, as an
                        // IllegalStateException.
                        Observable.just(DocumentPreviewState.Error(result.cause ?: IllegalStateException("No print form")))
                    }
                }
            }
            .onErrorReturn { DocumentPreviewState.Error(it) }
    }
}
