/*
 * Maps one user of an organization with an id, a name and nested permissions, all nullable.
 */
package com.brirolor.diadoc.data.network.model.organization.users

import com.google.gson.annotations.SerializedName

class ApiEmployee {
    @SerializedName("Id")
    val id: String? = null

    @SerializedName("Name")
    val name: String? = null

    @SerializedName("Permissions")
    val permissions: ApiEmployeePermissions? = null
}
