/*
 * Overall state of a signing operation, with each constant mapped to the JSON name it is given.
 */
package com.brirolor.diadoc.data.network.model.dss.result

import com.google.gson.annotations.SerializedName

enum class ApiDssCryptoStatus {

    /**
     * A status string that matches no SerializedName here makes Gson's enum adapter return null,
     * so operationStatus can be null even when the key is present.
     */
    @SerializedName("Unknown")
    Unknown,

    @SerializedName("InProgress")
    InProgress,

    @SerializedName("Completed")
    Completed,

    @SerializedName("CanceledByUser")
    CanceledByUser,

    @SerializedName("Timeout")
    Timeout,

    @SerializedName("Crashed")
    Crashed,

    @SerializedName("UserHasUnconfirmedOperation")
    UserHasUnconfirmedOperation,

    @SerializedName("OperationRetryRequired")
    OperationRetryRequired;

}
