/*
 * Wraps the workflow's document object, which is the next step down the path to its list of
 * requests.
 */
package com.brirolor.diadoc.data.network.model.documents.document.letter

import com.google.gson.annotations.SerializedName

class ApiDocumentLetterInfoResolutionWorkflow {

    @SerializedName("document")
    val document: ApiDocumentLetterInfoResolutionWorkflowDocument? = null
}
