/*
 * Maps a user's permissions: a department id, the nested authorization block and two Boolean?
 * flags. For these flags, null means the key was missing, which is distinct from false.
 */
package com.brirolor.diadoc.data.network.model.organization.users

import com.google.gson.annotations.SerializedName

class ApiEmployeePermissions {
    @SerializedName("UserDepartmentId")
    val departmentId: String? = null

    @SerializedName("AuthorizationPermission")
    val authorizationPermission: ApiEmployeeAuthorizationPermission? = null

    @SerializedName("CanSignDocuments")
    val canSignDocuments: Boolean? = null

    @SerializedName("CanAddResolutions")
    val canAddResolutions: Boolean? = null
}
