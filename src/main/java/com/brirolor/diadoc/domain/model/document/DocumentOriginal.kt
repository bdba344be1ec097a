/*
 * Holds an optional id, name and message id of a document.
 */
package com.brirolor.diadoc.domain.model.document

data class DocumentOriginal(
    val documentId: String?,
    val documentName: String?,
    val documentMessageId: String?
)
