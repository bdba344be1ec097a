/*
 * One department record read from lowercase JSON keys. Every field, including id and
 * parentDepartmentId, is nullable and stays null when its key is missing.
 */
package com.brirolor.diadoc.data.network.model.contractor.department

import com.google.gson.annotations.SerializedName

class ApiContractorDepartment {
    @SerializedName("abbreviation")
    val abbreviation: String? = null

    @SerializedName("address")
    val address: String? = null

    @SerializedName("id")
    val id: String? = null

    /**
     * Nullable Boolean, so an absent key differs from false.
     */
    @SerializedName("isVisible")
    val isVisible: Boolean? = null

    @SerializedName("kpp")
    val kpp: String? = null

    @SerializedName("name")
    val name: String? = null

    @SerializedName("parentDepartmentId")
    val parentDepartmentId: String? = null
}
