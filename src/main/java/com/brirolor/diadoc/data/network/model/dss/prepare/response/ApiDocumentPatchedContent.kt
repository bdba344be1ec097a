/*
 * Response item holding the patched content for one document, filled in by Gson.
 */
package com.brirolor.diadoc.data.network.model.dss.prepare.response

import com.google.gson.annotations.SerializedName
import com.brirolor.diadoc.data.network.model.dss.prepare.request.ApiDocumentId

class ApiDocumentPatchedContent {

    /**
     * Only this id can be read from outside; the content and document id stay private.
     */
    @SerializedName("PatchedContentId")
    var patchedContentId: String? = null
        private set

    @SerializedName("Content")
    private var contentBase64: String? = null

    @SerializedName("DocumentId")
    private var documentId: ApiDocumentId? = null
}
