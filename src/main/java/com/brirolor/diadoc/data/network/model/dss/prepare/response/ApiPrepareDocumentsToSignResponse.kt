/*
 * Wraps the list of patched contents returned for a prepare-to-sign request; the list is null when
 * absent.
 */
package com.brirolor.diadoc.data.network.model.dss.prepare.response

import com.google.gson.annotations.SerializedName

class ApiPrepareDocumentsToSignResponse {

    @SerializedName("DocumentPatchedContents")
    var patchedContent: List<ApiDocumentPatchedContent>? = null
        private set

}
