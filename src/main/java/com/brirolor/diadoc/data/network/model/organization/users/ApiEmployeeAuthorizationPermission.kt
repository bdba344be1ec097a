/*
 * Maps the authorization permission with a single IsBlocked flag, where null means the key was
 * absent.
 */
package com.brirolor.diadoc.data.network.model.organization.users

import com.google.gson.annotations.SerializedName

class ApiEmployeeAuthorizationPermission {
    @SerializedName("IsBlocked")
    val isBlocked: Boolean? = null
}
