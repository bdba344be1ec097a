/*
 * One document as read by Gson, with nested objects for captions, embedded data, full version,
 * letter details, metadata, participants and timestamps. Every property is nullable, so an absent
 * block leaves null rather than an empty object.
 */
package com.brirolor.diadoc.data.network.model.documents.document

import com.google.gson.annotations.SerializedName
import com.brirolor.diadoc.data.network.model.documents.document.letter.ApiDocumentLetterInfo
import com.brirolor.diadoc.data.network.model.documents.document.meta.ApiDocumentMeta
import com.brirolor.diadoc.data.network.model.documents.document.participants.ApiDocumentParticipantRole
import com.brirolor.diadoc.data.network.model.documents.document.participants.ApiDocumentParticipants

class ApiDocument {
    @SerializedName("boxId")
    val boxId: String? = null

    @SerializedName("captions")
    val captions: ApiDocumentCaptions? = null

    /**
     * Nullable like the rest, so code keyed on documentId must handle null.
     */
    @SerializedName("documentId")
    val documentId: String? = null

    @SerializedName("embedded")
    val embedded: ApiDocumentEmbedded? = null

    @SerializedName("fullVersion")
    val fullVersion: ApiDocumentFullVersion? = null

    /**
     * Filled from the JSON key letterDocumentInfo.
     */
    @SerializedName("letterDocumentInfo")
    val letterInfo: ApiDocumentLetterInfo? = null

    @SerializedName("messageId")
    val messageId: String? = null

    /**
     * Filled from the JSON key metadata.
     */
    @SerializedName("metadata")
    val meta: ApiDocumentMeta? = null

    @SerializedName("participantRole")
    val participantRole: ApiDocumentParticipantRole? = null

    @SerializedName("participants")
    val participants: ApiDocumentParticipants? = null

    @SerializedName("timestamps")
    val timestamps: ApiDocumentTimestamps? = null
}
