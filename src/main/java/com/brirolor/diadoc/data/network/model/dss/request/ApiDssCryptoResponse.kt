/*
 * Response to a signing request, exposing only the task id that Gson deserializes.
 */
package com.brirolor.diadoc.data.network.model.dss.request

import com.google.gson.annotations.SerializedName

class ApiDssCryptoResponse {

    @SerializedName("TaskId")
    var taskId: String? = null
        private set

}
