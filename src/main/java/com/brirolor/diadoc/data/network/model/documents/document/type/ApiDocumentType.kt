package com.brirolor.diadoc.data.network.model.documents.document.type

import com.google.gson.annotations.SerializedName

/**
 * One document type, made of its name and the functions it supports; its JSON keys are
 * capitalized.
 */
class ApiDocumentType {
    @SerializedName("Functions")
    val functions: List<ApiDocumentTypeFunction>? = null

    @SerializedName("Name")
    val name: ApiDocumentTypeName? = null
}
