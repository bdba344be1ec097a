/*
 * Holds a letter's test flag and its resolution workflow. The Boolean is nullable, so a missing
 * key reads as null and not false.
 */
package com.brirolor.diadoc.data.network.model.documents.document.letter

import com.google.gson.annotations.SerializedName

class ApiDocumentLetterInfo {

    @SerializedName("isTest")
    val isTest: Boolean? = null

    @SerializedName("resolutionWorkflow")
    val resolutionWorkflow: ApiDocumentLetterInfoResolutionWorkflow? = null

}
