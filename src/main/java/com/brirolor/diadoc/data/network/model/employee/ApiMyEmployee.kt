/*
 * The current employee's record as returned by the server: the user plus that user's permissions.
 */
package com.brirolor.diadoc.data.network.model.employee

import com.google.gson.annotations.SerializedName

class ApiMyEmployee {

    @SerializedName("User")
    var user: ApiUser? = null
        private set

    @SerializedName("Permissions")
    var permissions: ApiPermissions? = null
        private set

}
