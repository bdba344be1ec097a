/*
 * Top-level wrapper that maps a response's Organizations array into a list.
 */
package com.brirolor.diadoc.data.network.model.organization

import com.google.gson.annotations.SerializedName

class ApiOrganizationObject {
    @SerializedName("Organizations")
    val organizations: List<ApiOrganization>? = null
}
