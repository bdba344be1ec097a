/*
 * Wraps the optional originalDocument link; null when that key is absent.
 */
package com.brirolor.diadoc.data.network.model.documents.document

import com.google.gson.annotations.SerializedName

class ApiDocumentLinks {
    @SerializedName("originalDocument")
    val originalDocument: ApiDocumentLinkOriginalDocument? = null
}
