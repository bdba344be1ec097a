/*
 * Groups a document's available actions, history, links and status, each nullable and read from
 * its own key.
 */
package com.brirolor.diadoc.data.network.model.documents.document

import com.google.gson.annotations.SerializedName
import com.brirolor.diadoc.data.network.model.documents.document.history.ApiDocumentHistoryObject
import com.brirolor.diadoc.data.network.model.documents.document.status.ApiDocumentStatus

class ApiDocumentEmbedded {
    /**
     * Null when the key is absent, and may contain null items for action names the enum does not
     * list.
     */
    @SerializedName("availableActions")
    val availableActions: List<ApiDocumentAvailableAction>? = null

    @SerializedName("history")
    val history: ApiDocumentHistoryObject? = null

    @SerializedName("links")
    val links: ApiDocumentLinks? = null

    @SerializedName("status")
    val status: ApiDocumentStatus? = null
}
