package com.brirolor.diadoc.data.network.model.documents.document.type

import com.google.gson.annotations.SerializedName

/**
 * One version of a function, with its version code and the titles it contains.
 */
class ApiDocumentTypeFunctionVersion {
    @SerializedName("Titles")
    val titles: List<ApiDocumentTypeFunctionVersionTitle>? = null

    @SerializedName("Version")
    val version: ApiDocumentVersion? = null
}
