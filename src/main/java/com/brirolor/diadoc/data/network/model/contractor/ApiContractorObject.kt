/*
 * Contractor list with a more-results flag and a total count, which default to false and 0 when
 * their keys are absent.
 */
package com.brirolor.diadoc.data.network.model.contractor

import com.google.gson.annotations.SerializedName

class ApiContractorObject {
    /**
     * Filled from the JSON key partners.
     */
    @SerializedName("partners")
    val contractors: List<ApiContractor>? = null

    @SerializedName("hasMoreResults")
    val hasMoreResults: Boolean = false

    @SerializedName("totalCount")
    val totalCount: Long = 0
}
