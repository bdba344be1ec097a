/*
 * Maps one department as Gson reads it. Every field stays null when its key is missing, and the
 * address is a further mapped object.
 */
package com.brirolor.diadoc.data.network.model.organization.department

import com.google.gson.annotations.SerializedName

class ApiDepartment {
    @SerializedName("DepartmentId")
    val id: String? = null

    @SerializedName("ParentDepartmentId")
    val parentId: String? = null

    @SerializedName("Name")
    val name: String? = null

    @SerializedName("Abbreviation")
    val abbreviation: String? = null

    @SerializedName("Kpp")
    val kpp: String? = null

    @SerializedName("Address")
    val address: ApiDepartmentAddress? = null
}
