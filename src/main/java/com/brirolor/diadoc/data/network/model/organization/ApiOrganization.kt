/*
 * Holds one organization as Gson reads it from JSON. Each field is mapped by its serialized key
 * and stays null when that key is absent, and boxes and departments hold further mapped types.
 */
package com.brirolor.diadoc.data.network.model.organization

import com.google.gson.annotations.SerializedName
import com.brirolor.diadoc.data.network.model.organization.department.ApiDepartment

class ApiOrganization {
    @SerializedName("OrgId")
    val id: String? = null

    @SerializedName("ShortName")
    val shortName: String? = null

    @SerializedName("FullName")
    val fullName: String? = null

    @SerializedName("Inn")
    val inn: String? = null

    @SerializedName("Kpp")
    val kpp: String? = null

    /**
     * Kept as a raw string; nothing here parses it as a date.
     */
    @SerializedName("LiquidationDate")
    val liquidationDate: String? = null

    @SerializedName("Boxes")
    val boxes: List<ApiOrganizationBox>? = null

    @SerializedName("Departments")
    val departments: List<ApiDepartment>? = null
}
