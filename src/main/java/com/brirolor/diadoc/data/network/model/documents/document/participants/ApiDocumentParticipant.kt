/*
 * Gson model of one document party, holding a box id, a department id and a display name; a key
 * missing from the JSON leaves its field null.
 */
package com.brirolor.diadoc.data.network.model.documents.document.participants

import com.google.gson.annotations.SerializedName

class ApiDocumentParticipant {
    @SerializedName("boxId")
    val boxId: String? = null

    @SerializedName("departmentId")
    val departmentId: String? = null

    @SerializedName("friendlyName")
    val friendlyName: String? = null
}
