/*
 * Builds the request bodies that WebApi.postMessagePatch takes. Both builders address the patch by
 * the box and message of the DocumentKey and put the document id into the single entry they
 * create, so each patch carries exactly one signature or one resolution.
 */
package com.brirolor.diadoc.data.repository.mapper

import com.brirolor.diadoc.data.network.mapper.common.DocumentContentMapper
import com.brirolor.diadoc.data.network.model.message.patch.ApiDocumentSignature
import com.brirolor.diadoc.data.network.model.message.patch.ApiMessagePatchToPost
import com.brirolor.diadoc.data.network.model.message.patch.ApiResolutionAttachment
import com.brirolor.diadoc.data.network.model.powerOfAttorney.ApiPowerOfAttorneyFullId
import com.brirolor.diadoc.data.network.model.powerOfAttorney.ApiPowerOfAttorneyToPost
import com.brirolor.diadoc.domain.model.document.DocumentKey
import com.brirolor.diadoc.presentation.screen.dss.AttorneyInfo

/**
 * Builds the message patches posted for one document of a message.
 */
class MessagePatchCreator(
    val documentContentMapper: DocumentContentMapper
) {

    /**
     * A signature of the document, an approving one when [isApprovementSignature]; the signer's power
     * of attorney goes with it when [attorneyInfo] names one.
     */
    fun createDocumentSignaturePatch(
        key: DocumentKey,
        signature: String,
        isApprovementSignature: Boolean,
        attorneyInfo: AttorneyInfo?
    ): ApiMessagePatchToPost {
        // Without attorneyInfo, the signature goes without a power of attorney. Otherwise the
        // power of attorney is named by its registration number and issuer INN, the same pair that
        // prevalidatePowerOfAttorney checks.
        val powerOfAttorney = attorneyInfo?.let {
            ApiPowerOfAttorneyToPost(ApiPowerOfAttorneyFullId(it.registrationNumber, it.issuerInn))
        }
        // Only signatures is given by name; the patch's other lists keep their parameter defaults.
        return ApiMessagePatchToPost(
            key.boxId,
            key.messageId,
            signatures = listOf(ApiDocumentSignature(signature, key.documentId, isApprovementSignature, powerOfAttorney))
        )
    }

    /**
     * A resolution on the document: [type] 2 approves, 3 disapproves.
     */
    fun createResolutionAttachmentPatch(key: DocumentKey, type: Int, comment: String?): ApiMessagePatchToPost =
        ApiMessagePatchToPost(
            key.boxId,
            key.messageId,
            resolutions = listOf(ApiResolutionAttachment(key.documentId, type, comment))
        )
}
