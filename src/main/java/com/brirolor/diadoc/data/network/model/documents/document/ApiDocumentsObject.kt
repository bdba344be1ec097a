/*
 * A documents list with a cursor string; both are nullable and stay null when their keys are
 * absent.
 */
package com.brirolor.diadoc.data.network.model.documents.document

import com.google.gson.annotations.SerializedName

class ApiDocumentsObject {
    @SerializedName("cursor")
    val cursor: String? = null

    @SerializedName("documents")
    val documents: List<ApiDocument>? = null
}
