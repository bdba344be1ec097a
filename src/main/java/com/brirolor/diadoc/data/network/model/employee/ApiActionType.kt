/*
 * Action kinds an employee permission can cover, each named with the JSON string the server uses.
 */
package com.brirolor.diadoc.data.network.model.employee

import com.google.gson.annotations.SerializedName

enum class ApiActionType {

    /**
     * An unrecognized name deserializes to null, leaving ApiAction.type null.
     */
    @SerializedName("CreateDocuments")
    CreateDocuments,

    @SerializedName("DeleteRestoreDocuments")
    DeleteRestoreDocuments,

    @SerializedName("SignDocuments")
    SignDocuments,

    @SerializedName("AddResolutions")
    AddResolutions,

    @SerializedName("RequestResolutions")
    RequestResolutions,

    @SerializedName("ManageCounteragents")
    ManageCounteragents

}
