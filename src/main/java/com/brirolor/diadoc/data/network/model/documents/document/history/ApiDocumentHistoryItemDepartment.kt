/*
 * Holds a history entry's department name, which is null when it is absent.
 */
package com.brirolor.diadoc.data.network.model.documents.document.history

import com.google.gson.annotations.SerializedName

class ApiDocumentHistoryItemDepartment {

    @SerializedName("name")
    val name: String? = null
}
