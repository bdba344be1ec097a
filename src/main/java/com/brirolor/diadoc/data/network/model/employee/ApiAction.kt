/*
 * One permission entry: the action type it concerns and whether the employee is allowed it.
 */
package com.brirolor.diadoc.data.network.model.employee

import com.google.gson.annotations.SerializedName

class ApiAction {

    @SerializedName("Name")
    var type: ApiActionType? = null
        private set

    @SerializedName("IsAllowed")
    var isGranted: Boolean? = null
        private set

}
