package com.brirolor.diadoc.data.network.model.documents.document.status

import com.google.gson.annotations.SerializedName

/**
 * Severity levels for a status entry; Gson maps the lowercase JSON strings, and unknown strings
 * read as null.
 */
enum class ApiDocumentStatusSeverity {
    @SerializedName("info")
    Info,

    @SerializedName("error")
    Error,

    @SerializedName("warning")
    Warning,

    @SerializedName("success")
    Success
}
