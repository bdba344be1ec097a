/*
 * Pairs an optional resolution request id with a non-null test flag.
 */
package com.brirolor.diadoc.domain.model.document

data class DocumentLetterInfo(
    val resolutionRequestId: String?,
    val isTest: Boolean
)
