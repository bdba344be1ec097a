/*
 * Holds a document id, name and message id, each possibly null.
 */
package com.brirolor.diadoc.data.db.model.document

data class DocumentOriginalData(
    val documentId: String?,
    val documentName: String?,
    val documentMessageId: String?
)
