/*
 * Reads the invariantValue key into value as a Double, which is null when the key is absent.
 */
package com.brirolor.diadoc.data.network.model.documents.document.meta

import com.google.gson.annotations.SerializedName

class ApiDocumentMetaCurrency {

    @SerializedName("invariantValue")
    val value: Double? = null
}
