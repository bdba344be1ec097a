/*
 * Describes one document history entry as Gson reads it. Each JSON key fills the field it names,
 * and any key the JSON leaves out keeps that field null.
 */
package com.brirolor.diadoc.data.network.model.documents.document.history

import com.google.gson.annotations.SerializedName

class ApiDocumentHistoryItem {

    @SerializedName("type")
    val type: ApiDocumentHistoryItemType? = null

    @SerializedName("category")
    val category: ApiDocumentHistoryItemCategory? = null

    /**
     * The key keeps the server's spelling. The value stays a raw Long and is never turned into a
     * date here.
     */
    @SerializedName("occuredAt")
    val occuredAt: Long? = null

    @SerializedName("description")
    val description: String? = null

    @SerializedName("comment")
    val comment: String? = null

    @SerializedName("box")
    val box: ApiDocumentHistoryItemBox? = null

    @SerializedName("department")
    val department: ApiDocumentHistoryItemDepartment? = null

    @SerializedName("author")
    val author: ApiDocumentHistoryItemAuthor? = null
}
