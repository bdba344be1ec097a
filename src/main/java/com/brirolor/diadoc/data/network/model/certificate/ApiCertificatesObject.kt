/*
 * Wraps the certificate list under the JSON key Certificates; null when that key is absent.
 */
package com.brirolor.diadoc.data.network.model.certificate

import com.google.gson.annotations.SerializedName

class ApiCertificatesObject {
    @SerializedName("Certificates")
    val certificates: List<ApiCertificate>? = null
}
