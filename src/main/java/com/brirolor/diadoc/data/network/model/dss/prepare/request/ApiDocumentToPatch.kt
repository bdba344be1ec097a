/*
 * Pairs a document id with the extended signers to apply to it; either may be null.
 */
package com.brirolor.diadoc.data.network.model.dss.prepare.request

import com.google.gson.annotations.SerializedName

class ApiDocumentToPatch(

    @field:SerializedName("DocumentId") private val documentId: ApiDocumentId?,
    @field:SerializedName("ExtendedSigner") private val extendedSigner: List<ApiExtendedSigner>?

)
