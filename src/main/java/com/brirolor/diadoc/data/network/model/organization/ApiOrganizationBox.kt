/*
 * Maps one box of an organization, reading only its BoxIdGuid key.
 */
package com.brirolor.diadoc.data.network.model.organization

import com.google.gson.annotations.SerializedName

class ApiOrganizationBox {
    @SerializedName("BoxIdGuid")
    val id: String? = null
}
