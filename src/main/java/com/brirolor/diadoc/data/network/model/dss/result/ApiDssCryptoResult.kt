/*
 * Result of a signing task: the overall operation status plus per-file signing results, both null
 * until Gson fills them.
 */
package com.brirolor.diadoc.data.network.model.dss.result

import com.google.gson.annotations.SerializedName

class ApiDssCryptoResult {

    @SerializedName("OperationStatus")
    var operationStatus: ApiDssCryptoStatus? = null
        private set

    @SerializedName("FileSigningResults")
    var dssFileCryptoResult: List<ApiDssCryptoResultFile>? = null
        private set

}
