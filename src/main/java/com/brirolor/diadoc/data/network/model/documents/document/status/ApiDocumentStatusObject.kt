package com.brirolor.diadoc.data.network.model.documents.document.status

import com.google.gson.annotations.SerializedName

/**
 * One status entry, pairing a severity level with its display text; either may be null.
 */
class ApiDocumentStatusObject {
    @SerializedName("severity")
    val severity: ApiDocumentStatusSeverity? = null

    @SerializedName("text")
    val text: String? = null
}
