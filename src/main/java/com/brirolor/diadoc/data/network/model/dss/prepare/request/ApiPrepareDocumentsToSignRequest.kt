/*
 * Top-level prepare-to-sign request: a required box id plus the documents whose signers are to be
 * patched.
 */
package com.brirolor.diadoc.data.network.model.dss.prepare.request

import com.google.gson.annotations.SerializedName

class ApiPrepareDocumentsToSignRequest(

    @field:SerializedName("BoxId") private val boxId: String,
    @field:SerializedName("Documents") private val documents: List<ApiDocumentToPatch>?
)
