package com.brirolor.diadoc.data.network.model.documents.document.status

import com.google.gson.annotations.SerializedName

/**
 * Power-of-attorney status read by Gson through the constructor parameters; severity is kept as a
 * raw string, so it is not limited to ApiDocumentStatusSeverity.
 */
data class PowerOfAttorneyGeneral(
    @SerializedName("text")             val text: String,
    @SerializedName("severity")         val severity: String,
    @SerializedName("powerOfAttorneyValidationStatusNamedId") val powerOfAttorneyValidationStatusNamedId: String
)
