/*
 * Per-file signing result: the signature string and a status reused from the request package's
 * enum.
 */
package com.brirolor.diadoc.data.network.model.dss.result

import com.google.gson.annotations.SerializedName
import com.brirolor.diadoc.data.network.model.dss.request.ApiDssCryptoFileStatus

/**
 * Both properties stay null when the JSON omits them.
 */
class ApiDssCryptoResultFile {

    @SerializedName("Signature")
    var signature: String? = null
        private set

    @SerializedName("FileSigningStatus")
    var status: ApiDssCryptoFileStatus? = null
        private set

}
