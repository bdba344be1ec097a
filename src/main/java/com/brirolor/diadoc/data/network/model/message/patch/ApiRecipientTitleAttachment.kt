/*
 * Pairs a required parent entity id with optional signed content as one recipient-title entry in a
 * patch.
 */
package com.brirolor.diadoc.data.network.model.message.patch

import com.google.gson.annotations.SerializedName

class ApiRecipientTitleAttachment(
    @SerializedName("ParentEntityId")
    private val parentEntityId: String,
    @SerializedName("SignedContent")
    private val signedContent: ApiDocumentAttachmentSignedContent?
)
