/*
 * Holds the author of a history entry. Each field stays null when its JSON key is missing.
 */
package com.brirolor.diadoc.data.network.model.documents.document.history

import com.google.gson.annotations.SerializedName

class ApiDocumentHistoryItemAuthor {

    @SerializedName("fio")
    val fio: String? = null

    @SerializedName("position")
    val position: String? = null
}
