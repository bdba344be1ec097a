/*
 * Gson model pairing a signer with the error message explaining why that signature was rejected.
 */
package com.brirolor.diadoc.data.network.model.documents.signer

import com.google.gson.annotations.SerializedName

class ApiDocumentSignatureRejectionInfo(
    @field:SerializedName("Signer") private val signer: ApiDocumentSigner?,
    @field:SerializedName("ErrorMessage") private val errorMessage: String?
)
