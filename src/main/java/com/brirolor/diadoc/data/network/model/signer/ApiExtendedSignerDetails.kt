/*
 * Describes the signer details received as JSON: Gson fills each field by its SerializedName key,
 * and the enum fields take their values from ApiSignerStatus and ApiSignerPowers.
 */
package com.brirolor.diadoc.data.network.model.signer

import com.google.gson.annotations.SerializedName

class ApiExtendedSignerDetails {

    @SerializedName("RegistrationCertificate")
    val registrationCertificate: String? = null
    @SerializedName("JobTitle")
    val jobTitle: String? = null
    @SerializedName("SignerStatus")
    val signerStatus: ApiSignerStatus? = null
    @SerializedName("SignerPowers")
    val signerPowers: ApiSignerPowers? = null
    /**
     * Private, so the inn value parsed here cannot be read from outside this class.
     */
    @SerializedName("Inn")
    private val inn: String = ""
    @SerializedName("SignerPowersBase")
    val signerPowersBase: String? = null
    @SerializedName("SignerOrgPowersBase")
    val signerOrgPowersBase: String? = null
    @SerializedName("SignerInfo")
    val signerInfo: String? = null

}
