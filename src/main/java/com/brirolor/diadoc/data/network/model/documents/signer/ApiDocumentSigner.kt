/*
 * Gson model identifying a document signer only by certificate thumbprint, which may be null.
 */
package com.brirolor.diadoc.data.network.model.documents.signer

import com.google.gson.annotations.SerializedName

class ApiDocumentSigner(
    @field:SerializedName("SignerCertificateThumbprint") private val certificateThumbprint: String?
)
