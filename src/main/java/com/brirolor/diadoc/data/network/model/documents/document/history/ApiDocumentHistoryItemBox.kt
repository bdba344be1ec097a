/*
 * Holds the name and id of the box a history entry points to. Either one is null if the JSON
 * leaves it out.
 */
package com.brirolor.diadoc.data.network.model.documents.document.history

import com.google.gson.annotations.SerializedName

class ApiDocumentHistoryItemBox {

    @SerializedName("name")
    val name: String? = null

    @SerializedName("boxId")
    val boxId: String? = null
}
