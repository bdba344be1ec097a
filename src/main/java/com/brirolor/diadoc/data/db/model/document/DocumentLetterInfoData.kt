/*
 * Pairs an optional resolution request id with a required test flag.
 */
package com.brirolor.diadoc.data.db.model.document

data class DocumentLetterInfoData(
    val resolutionRequestId: String?,
    val isTest: Boolean
)
