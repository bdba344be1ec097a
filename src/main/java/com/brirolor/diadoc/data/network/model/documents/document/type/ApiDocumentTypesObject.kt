package com.brirolor.diadoc.data.network.model.documents.document.type

import com.google.gson.annotations.SerializedName

/**
 * Root object of the document types response; it wraps the DocumentTypes list.
 */
class ApiDocumentTypesObject {
    @SerializedName("DocumentTypes")
    val documentTypes: List<ApiDocumentType>? = null
}
