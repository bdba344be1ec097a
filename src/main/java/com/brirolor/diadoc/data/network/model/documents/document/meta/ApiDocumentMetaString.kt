/*
 * Reads the invariantValue key into value as text, which is null when the key is absent.
 */
package com.brirolor.diadoc.data.network.model.documents.document.meta

import com.google.gson.annotations.SerializedName

class ApiDocumentMetaString {

    @SerializedName("invariantValue")
    val value: String? = null
}
