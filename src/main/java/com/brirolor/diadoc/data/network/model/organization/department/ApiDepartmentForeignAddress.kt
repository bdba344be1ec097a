/*
 * Maps a foreign address as two nullable strings: free-form address text and country.
 */
package com.brirolor.diadoc.data.network.model.organization.department

import com.google.gson.annotations.SerializedName

class ApiDepartmentForeignAddress {
    @SerializedName("Address")
    val address: String? = null

    @SerializedName("Country")
    val country: String? = null
}
