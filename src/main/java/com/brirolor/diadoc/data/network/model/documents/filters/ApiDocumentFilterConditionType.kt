package com.brirolor.diadoc.data.network.model.documents.filters

import com.google.gson.annotations.SerializedName

/**
 * One filter type with its id and title; its statuses are plain strings, not status objects.
 */
class ApiDocumentFilterConditionType {
    @SerializedName("id")
    val id: String? = null

    @SerializedName("statuses")
    val statuses: List<String>? = null

    @SerializedName("title")
    val title: String? = null
}
