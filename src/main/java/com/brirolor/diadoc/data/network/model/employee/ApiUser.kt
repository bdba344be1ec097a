/*
 * User record carrying only the user id, filled in by Gson.
 */
package com.brirolor.diadoc.data.network.model.employee

import com.google.gson.annotations.SerializedName

class ApiUser {

    @SerializedName("UserId")
    var id: String? = null
        private set

}
