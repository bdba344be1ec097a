/*
 * Two nullable name strings read from the keys friendlyName and friendlyNameWithDirection; either
 * may be missing independently.
 */
package com.brirolor.diadoc.data.network.model.documents.document

import com.google.gson.annotations.SerializedName

class ApiDocumentCaptions {
    @SerializedName("friendlyName")
    val friendlyName: String? = null

    @SerializedName("friendlyNameWithDirection")
    val friendlyNameWithDirection: String? = null
}
