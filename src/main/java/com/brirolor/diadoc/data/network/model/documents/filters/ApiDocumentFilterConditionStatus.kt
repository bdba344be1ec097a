package com.brirolor.diadoc.data.network.model.documents.filters

import com.google.gson.annotations.SerializedName

/**
 * One selectable status in a filter, with its id and its display title.
 */
class ApiDocumentFilterConditionStatus {
    @SerializedName("id")
    val id: String? = null

    @SerializedName("title")
    val title: String? = null
}
