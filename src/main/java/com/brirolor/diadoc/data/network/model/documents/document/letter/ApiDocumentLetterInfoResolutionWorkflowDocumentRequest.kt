/*
 * Describes one resolution request by its id, with cancelled and resolved flags. Either flag may
 * be null when its key is missing, so callers must handle null separately from false.
 */
package com.brirolor.diadoc.data.network.model.documents.document.letter

import com.google.gson.annotations.SerializedName

class ApiDocumentLetterInfoResolutionWorkflowDocumentRequest {

    @SerializedName("id")
    val id: String? = null

    @SerializedName("isCancelled")
    val isCancelled: Boolean? = null

    @SerializedName("isResolved")
    val isResolved: Boolean? = null
}
