/*
 * Kinds of certificate subject as Gson reads them from the server; every constant's serialized
 * name is the same as the constant's own name.
 */
package com.brirolor.diadoc.data.network.model.certificate

import com.google.gson.annotations.SerializedName

/**
 * An unlisted value from the server deserializes to null rather than failing the parse.
 */
enum class CertificateSubjectType {
    @SerializedName("LegalEntity")
    LegalEntity,

    @SerializedName("PhysicalPerson")
    PhysicalPerson,

    @SerializedName("UnknownCertificateSubjectType")
    UnknownCertificateSubjectType,

    @SerializedName("IndividualEntity")
    IndividualEntity
}
