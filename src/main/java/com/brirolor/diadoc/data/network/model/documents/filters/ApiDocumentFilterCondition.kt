package com.brirolor.diadoc.data.network.model.documents.filters

import com.google.gson.annotations.SerializedName

/**
 * Filter settings for the document list, given as groups of statuses and groups of types; both
 * lists may be null.
 */
class ApiDocumentFilterCondition {
    @SerializedName("statusGroups")
    val statusGroups: List<ApiDocumentFilterConditionStatusGroup>? = null

    @SerializedName("typeGroups")
    val typeGroups: List<ApiDocumentFilterConditionTypeGroup>? = null
}
