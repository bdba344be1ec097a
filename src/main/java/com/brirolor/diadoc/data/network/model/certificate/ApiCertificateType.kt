/*
 * Certificate kinds matched by exact JSON string; Gson turns a name not listed here into null.
 */
package com.brirolor.diadoc.data.network.model.certificate

import com.google.gson.annotations.SerializedName

enum class ApiCertificateType {
    @SerializedName("Unknown")
    Unknown,

    @SerializedName("Token")
    Token,

    @SerializedName("Dss")
    Dss,

    @SerializedName("KonturCertificate")
    KonturCertificate
}
