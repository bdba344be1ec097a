package com.brirolor.diadoc.data.network.model.documents.document.type

import com.google.gson.annotations.SerializedName

/**
 * A single title of a version, carrying only its formal flag.
 */
class ApiDocumentTypeFunctionVersionTitle {
    /**
     * Stays false when the JSON omits the key.
     */
    @SerializedName("IsFormal")
    val isFormal: Boolean = false
}
