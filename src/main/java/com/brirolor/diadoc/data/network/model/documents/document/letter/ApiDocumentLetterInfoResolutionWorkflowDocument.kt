/*
 * Holds the resolution requests of the workflow document. The list is null if the JSON has no
 * requests key and empty if it sends an empty array.
 */
package com.brirolor.diadoc.data.network.model.documents.document.letter

import com.google.gson.annotations.SerializedName

class ApiDocumentLetterInfoResolutionWorkflowDocument {

    @SerializedName("requests")
    val requests: List<ApiDocumentLetterInfoResolutionWorkflowDocumentRequest>? = null
}
