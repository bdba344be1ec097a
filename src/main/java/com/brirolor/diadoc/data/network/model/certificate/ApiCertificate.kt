/*
 * Holds one certificate entry read by Gson, whose JSON keys are the capitalized names in the
 * annotations. Every field except privateKeyValidTo is nullable, so a missing key leaves null.
 */
package com.brirolor.diadoc.data.network.model.certificate

import com.google.gson.annotations.SerializedName

class ApiCertificate {
    @SerializedName("Inn")
    val inn: String? = null

    @SerializedName("IsDefault")
    val isDefault: Boolean? = null

    @SerializedName("OrganizationName")
    val organizationName: String? = null

    /**
     * Non-null with a default, so a missing key reads as 0 rather than null.
     */
    @SerializedName("PrivateKeyValidTo")
    val privateKeyValidTo: Long = 0

    @SerializedName("SubjectType")
    val subjectType: CertificateSubjectType? = null

    @SerializedName("Thumbprint")
    val thumbprint: String? = null

    @SerializedName("Type")
    val type: ApiCertificateType? = null

    @SerializedName("UserFirstName")
    val userFirstName: String? = null

    @SerializedName("UserLastName")
    val userLastName: String? = null

    @SerializedName("UserMiddleName")
    val userMiddleName: String? = null

    @SerializedName("UserShortName")
    val userShortName: String? = null
}
