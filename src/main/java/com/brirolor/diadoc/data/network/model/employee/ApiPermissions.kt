/*
 * Employee permissions: the user's department id and the list of actions, each with its allowed
 * flag.
 */
package com.brirolor.diadoc.data.network.model.employee

import com.google.gson.annotations.SerializedName

class ApiPermissions {

    @SerializedName("UserDepartmentId")
    var departmentId: String? = null
        private set

    @SerializedName("Actions")
    var actions: List<ApiAction>? = null
        private set

}
