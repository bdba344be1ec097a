/*
 * Signing request carrying a list of files.
 */
package com.brirolor.diadoc.data.network.model.dss.request

import com.google.gson.annotations.SerializedName

class ApiDssCryptoRequest (

    @field:SerializedName("Files") private val files: List<ApiDssCryptoFile>?

) {

    /**
     * Convenience constructor that wraps one file in a single-element list.
     */
    constructor(file: ApiDssCryptoFile) : this(listOf(file))

}
