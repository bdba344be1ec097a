package com.brirolor.diadoc.data.network.mapper.message

import com.brirolor.diadoc.data.network.model.message.post.ApiDocumentAttachment
import com.brirolor.diadoc.data.network.model.message.post.ApiMessagePostResponse
import com.brirolor.diadoc.data.network.model.message.post.ApiMessageToPost
import com.brirolor.diadoc.data.network.model.message.post.ApiMetadataItem
import com.brirolor.diadoc.data.network.model.message.post.ApiSignedContent
import com.brirolor.diadoc.data.network.model.powerOfAttorney.ApiPowerOfAttorneyFullId
import com.brirolor.diadoc.data.network.model.powerOfAttorney.ApiPowerOfAttorneyToPost
import com.brirolor.diadoc.domain.model.message.MessageData
import com.brirolor.diadoc.domain.model.message.MessagePostResponse

class MessageToPostMapper {

    /**
     * The message from the box [fromBoxId]: to the chosen partner, or inside the organization when
     * no partner is chosen. Each attachment goes by its name on the shelf, with the signature made
     * for it (signing results follow the attachments' order) when the message is to be signed.
     */
    fun map(data: MessageData, fromBoxId: String): ApiMessageToPost {
        val powerOfAttorney = data.attorneyInfo?.let {
            ApiPowerOfAttorneyToPost(ApiPowerOfAttorneyFullId(it.registrationNumber, it.issuerInn))
        }
        return ApiMessageToPost(
            fromBoxId = fromBoxId,
            toBoxId = if (data.isContractorSelected) data.toBoxId else fromBoxId,
            fromDepartmentId = data.fromDepartmentId,
            toDepartmentId = data.toDepartmentId,
            isInternal = !data.isContractorSelected,
            attachments = data.attachments.mapIndexed { index, attachment ->
                val signature = data.signingResults.getOrNull(index)?.signature?.takeIf { data.needAddSignature }
                ApiDocumentAttachment(
                    ApiSignedContent(attachment.shelfName, signature, powerOfAttorney.takeIf { signature != null }),
                    attachment.comment.ifEmpty { null },
                    attachment.needRecipientSignature,
                    listOf(ApiMetadataItem(if (attachment.extension.isEmpty()) attachment.name else "${attachment.name}.${attachment.extension}"))
                )
            },
            delaySend = data.delaySend
        )
    }

    /** The posted message and the ids of its documents, in order. */
    fun map(response: ApiMessagePostResponse): MessagePostResponse = MessagePostResponse(
        response.messageId,
        response.entities.orEmpty().filter { it.attachmentType == "Nonformalized" }.map { it.entityId }
    )
}
