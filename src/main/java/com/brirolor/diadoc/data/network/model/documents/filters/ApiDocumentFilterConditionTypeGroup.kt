package com.brirolor.diadoc.data.network.model.documents.filters

import com.google.gson.annotations.SerializedName

/**
 * A titled group of filter types, read from the title and types keys.
 */
class ApiDocumentFilterConditionTypeGroup {
    @SerializedName("title")
    val title: String? = null

    @SerializedName("types")
    val types: List<ApiDocumentFilterConditionType>? = null
}
