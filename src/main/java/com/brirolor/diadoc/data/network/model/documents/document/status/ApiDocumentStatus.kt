package com.brirolor.diadoc.data.network.model.documents.document.status

import com.google.gson.annotations.SerializedName

/**
 * Status of a document as a primary and a secondary ApiDocumentStatusObject, plus an optional
 * power-of-attorney block; absent keys leave null.
 */
class ApiDocumentStatus {
    @SerializedName("powerOfAttorneyGeneral")
    val powerOfAttorneyGeneral: PowerOfAttorneyGeneral? = null

    @SerializedName("primary")
    val primary: ApiDocumentStatusObject? = null

    @SerializedName("secondary")
    val secondary: ApiDocumentStatusObject? = null
}
