package com.brirolor.diadoc.data.network.model.documents.filters

import com.google.gson.annotations.SerializedName

/**
 * A titled group of filter statuses; the group title and the list may each be null.
 */
class ApiDocumentFilterConditionStatusGroup {
    @SerializedName("statuses")
    val statuses: List<ApiDocumentFilterConditionStatus>? = null

    @SerializedName("title")
    val title: String? = null
}
