/*
 * Maps a history entry's category string to a constant through its SerializedName. Gson gives null
 * for any string that matches none of the four.
 */
package com.brirolor.diadoc.data.network.model.documents.document.history

import com.google.gson.annotations.SerializedName

enum class ApiDocumentHistoryItemCategory {

    @SerializedName("error")
    Error,

    @SerializedName("outgoing")
    Outgoing,

    @SerializedName("internal")
    Internal,

    @SerializedName("incoming")
    Incoming
}
