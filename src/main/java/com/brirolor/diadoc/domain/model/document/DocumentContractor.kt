/*
 * Sender or recipient of a document, given by a non-null name and departmentId.
 */
package com.brirolor.diadoc.domain.model.document

data class DocumentContractor(
    val name: String,
    val departmentId: String
)
