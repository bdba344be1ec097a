/*
 * Top-level wrapper that maps a response's Users array into the employees list.
 */
package com.brirolor.diadoc.data.network.model.organization.users

import com.google.gson.annotations.SerializedName

class ApiEmployeeObject {
    @SerializedName("Users")
    val employees: List<ApiEmployee>? = null
}
