/*
 * One contractor record read from lowercase JSON keys. All six fields are nullable, so code using
 * boxId or name must handle null.
 */
package com.brirolor.diadoc.data.network.model.contractor

import com.google.gson.annotations.SerializedName

class ApiContractor {
    @SerializedName("boxId")
    val boxId: String? = null

    @SerializedName("inn")
    val inn: String? = null

    @SerializedName("isRoaming")
    val isRoaming: Boolean? = null

    @SerializedName("kpp")
    val kpp: String? = null

    @SerializedName("liquidatedAt")
    val liquidatedAt: Long? = null

    @SerializedName("name")
    val name: String? = null
}
