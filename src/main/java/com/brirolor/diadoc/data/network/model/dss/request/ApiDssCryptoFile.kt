/*
 * Wraps a single file's content under the Content key for signing requests.
 */
package com.brirolor.diadoc.data.network.model.dss.request

import com.google.gson.annotations.SerializedName

class ApiDssCryptoFile(

    @field:SerializedName("Content") private val content: ApiDssCryptoFileContent?

)
