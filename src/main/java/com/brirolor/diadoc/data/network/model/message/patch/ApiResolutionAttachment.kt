/*
 * Serializes a resolution on a document: the initial document's id, an integer resolution type
 * code and an optional comment.
 */
package com.brirolor.diadoc.data.network.model.message.patch

import com.google.gson.annotations.SerializedName

class ApiResolutionAttachment(
    @SerializedName("InitialDocumentId")
    private val initialDocumentId: String,
    @SerializedName("ResolutionType")
    private val resolutionType: Int,
    @SerializedName("Comment")
    private val comment: String?
)
