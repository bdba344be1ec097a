/*
 * Holds the documentId, messageId and friendlyName of a linked document, all nullable, with each
 * missing key left null.
 */
package com.brirolor.diadoc.data.network.model.documents.document

import com.google.gson.annotations.SerializedName

class ApiDocumentLinkOriginalDocument {
    @SerializedName("documentId")
    val documentId: String? = null

    @SerializedName("friendlyName")
    val friendlyName: String? = null

    @SerializedName("messageId")
    val messageId: String? = null
}
