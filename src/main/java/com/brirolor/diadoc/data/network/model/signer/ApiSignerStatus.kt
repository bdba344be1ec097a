/*
 * Lists the signer status values that Gson maps from their JSON strings through SerializedName, so
 * an unmatched string deserializes to null.
 */
package com.brirolor.diadoc.data.network.model.signer

import com.google.gson.annotations.SerializedName

enum class ApiSignerStatus {
    @SerializedName("SellerEmployee")
    SellerEmployee,
    @SerializedName("InformationCreatorEmployee")
    InformationCreatorEmployee,
    @SerializedName("OtherOrganizationEmployee")
    OtherOrganizationEmployee,
    @SerializedName("AuthorizedPerson")
    AuthorizedPerson,
    @SerializedName("BuyerEmployee")
    BuyerEmployee,
    @SerializedName("InformationCreatorBuyerEmployee")
    InformationCreatorBuyerEmployee

}
