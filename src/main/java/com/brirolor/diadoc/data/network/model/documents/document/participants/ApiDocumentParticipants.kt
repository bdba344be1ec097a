/*
 * Bundles the sender, recipient and proxy of a document as ApiDocumentParticipant objects, plus an
 * isInternal flag; every field is nullable and stays null when its key is absent.
 */
package com.brirolor.diadoc.data.network.model.documents.document.participants

import com.google.gson.annotations.SerializedName

class ApiDocumentParticipants {
    @SerializedName("isInternal")
    val isInternal: Boolean? = null

    @SerializedName("proxy")
    val proxy: ApiDocumentParticipant? = null

    @SerializedName("recipient")
    val recipient: ApiDocumentParticipant? = null

    @SerializedName("sender")
    val sender: ApiDocumentParticipant? = null
}
