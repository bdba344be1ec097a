/*
 * Request body that patches an existing message, named by its box id and message id. It bundles
 * six optional attachment lists, from signatures and resolutions to recipient titles and XML
 * signature rejections. Each list defaults to null, so callers pass only the kinds they send,
 * named by argument. JSON keys come from SerializedName, so recepientTitles goes out as
 * RecipientTitles.
 */
package com.brirolor.diadoc.data.network.model.message.patch

import com.google.gson.annotations.SerializedName

class ApiMessagePatchToPost(
    @SerializedName("BoxId")
    private val boxId: String,
    @SerializedName("MessageId")
    private val messageId: String,
    @SerializedName("Signatures")
    private val signatures: List<ApiDocumentSignature>? = null,
    @SerializedName("Resolutions")
    private val resolutions: List<ApiResolutionAttachment>? = null,
    @SerializedName("ResolutionRequests")
    private val resolutionRequests: List<ApiResolutionRequestAttachment>? = null,
    @SerializedName("RecipientTitles")
    private val recepientTitles: List<ApiRecipientTitleAttachment>? = null,
    @SerializedName("XmlSignatureRejections")
    private val xmlSignatureRejections: List<ApiXmlSignatureRejectionAttachment>? = null,
    @SerializedName("ResolutionRequestDenials")
    private val resolutionRequestDenials: List<ApiResolutionRequestDenialAttachment>? = null
)
