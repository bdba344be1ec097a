/*
 * Maps a department's address as a structured Russian part, a foreign part and a code, and Gson
 * leaves any of them null if absent.
 */
package com.brirolor.diadoc.data.network.model.organization.department

import com.google.gson.annotations.SerializedName

class ApiDepartmentAddress {
    @SerializedName("RussianAddress")
    val russianAddress: ApiDepartmentRussianAddress? = null

    @SerializedName("AddressCode")
    val addressCode: String? = null

    @SerializedName("ForeignAddress")
    val foreignAddress: ApiDepartmentForeignAddress? = null
}
