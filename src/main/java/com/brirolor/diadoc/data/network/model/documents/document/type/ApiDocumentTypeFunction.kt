package com.brirolor.diadoc.data.network.model.documents.document.type

import com.google.gson.annotations.SerializedName

/**
 * One function of a document type, with the versions available for it; both may be null.
 */
class ApiDocumentTypeFunction {
    @SerializedName("Name")
    val name: ApiDocumentFunction? = null

    @SerializedName("Versions")
    val versions: List<ApiDocumentTypeFunctionVersion>? = null
}
