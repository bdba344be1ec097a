/*
 * Same JSON shape as the recipient-title entry, a parent entity id plus optional signed content,
 * but sent under XmlSignatureRejections.
 */
package com.brirolor.diadoc.data.network.model.message.patch

import com.google.gson.annotations.SerializedName

class ApiXmlSignatureRejectionAttachment(
    @SerializedName("ParentEntityId")
    private val parentEntityId: String,
    @SerializedName("SignedContent")
    private val signedContent: ApiDocumentAttachmentSignedContent?
)
