/*
 * Serializes signed content for a patch attachment: content, a signature and an optional power of
 * attorney, all nullable, under capitalized JSON keys.
 */
package com.brirolor.diadoc.data.network.model.message.patch

import com.google.gson.annotations.SerializedName
import com.brirolor.diadoc.data.network.model.powerOfAttorney.ApiPowerOfAttorneyToPost

class ApiDocumentAttachmentSignedContent(
    @SerializedName("Content")
    private val content: String?,
    @SerializedName("Signature")
    private val signature: String?,
    @SerializedName("PowerOfAttorney")
    private val powerOfAttorney: ApiPowerOfAttorneyToPost?
)
