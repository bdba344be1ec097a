/*
 * Turns a loaded document into a posted message patch that denies the resolution request it
 * carries, as an RxJava flatMap step. The comment text is fixed when the poster is built. The box
 * and message ids come from the document, and the request id comes from its letter info.
 */
package com.brirolor.diadoc.domain.coordinator

import com.brirolor.diadoc.data.network.model.message.patch.ApiMessagePatch
import com.brirolor.diadoc.data.network.model.message.patch.ApiMessagePatchToPost
import com.brirolor.diadoc.data.network.model.message.patch.ApiResolutionRequestDenialAttachment
import com.brirolor.diadoc.domain.model.document.Document
import io.reactivex.Single
import io.reactivex.functions.Function

class DenialPatchPoster(
    private val coordinator: DocumentResolveCoordinator,
    private val comment: String
) : Function<Document, Single<ApiMessagePatch>> {

    override fun apply(document: Document): Single<ApiMessagePatch> {
        // The patch holds exactly one denial. If the letter info has no request id, an empty
        // string is sent in its place.
        return coordinator.documentMessagePatchRepository.postMessagePatchInternal(
            ApiMessagePatchToPost(
                boxId = document.boxId,
                messageId = document.messageId,
                resolutionRequestDenials = listOf(
                    ApiResolutionRequestDenialAttachment(
                        initialResolutionRequestId = document.letterInfo.resolutionRequestId.orEmpty(),
                        comment = comment
                    )
                )
            )
        )
    }
}
