/*
 * Per-file signing outcome, with each constant mapped by SerializedName to the same JSON string.
 */
package com.brirolor.diadoc.data.network.model.dss.request

import com.google.gson.annotations.SerializedName

enum class ApiDssCryptoFileStatus {

    @SerializedName("UnknownSigningStatus")
    UnknownSigningStatus,

    @SerializedName("SigningCompleted")
    SigningCompleted,

    @SerializedName("SigningError")
    SigningError

}
