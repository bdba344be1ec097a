/*
 * Serializes a denial of an earlier resolution request, which it names by id, with an optional
 * comment; both fields are nullable.
 */
package com.brirolor.diadoc.data.network.model.message.patch

import com.google.gson.annotations.SerializedName

class ApiResolutionRequestDenialAttachment(
    @SerializedName("InitialResolutionRequestId")
    private val initialResolutionRequestId: String?,
    @SerializedName("Comment")
    private val comment: String?
)
