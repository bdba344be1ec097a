/*
 * Wraps the list of history entries found under the JSON key "items". If the key is missing the
 * list is null, not empty.
 */
package com.brirolor.diadoc.data.network.model.documents.document.history

import com.google.gson.annotations.SerializedName

class ApiDocumentHistoryObject {

    @SerializedName("items")
    val items: List<ApiDocumentHistoryItem>? = null
}
