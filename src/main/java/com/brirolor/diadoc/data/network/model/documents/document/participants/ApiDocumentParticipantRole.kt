/*
 * Role of a participant, read by Gson from lower-camel JSON strings; a string that matches no
 * constant reads as null.
 */
package com.brirolor.diadoc.data.network.model.documents.document.participants

import com.google.gson.annotations.SerializedName

enum class ApiDocumentParticipantRole {
    @SerializedName("unknown")
    Unknown,

    @SerializedName("letterSender")
    LetterSender,

    @SerializedName("letterRecipient")
    LetterRecipient
}
