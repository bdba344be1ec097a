/*
 * Department list plus a total count; the list is null when absent, and the count defaults to 0.
 */
package com.brirolor.diadoc.data.network.model.contractor.department

import com.google.gson.annotations.SerializedName

class ApiContractorDepartmentsObject {
    @SerializedName("departments")
    val departments: List<ApiContractorDepartment>? = null

    @SerializedName("totalCount")
    val totalCount: Long = 0
}
