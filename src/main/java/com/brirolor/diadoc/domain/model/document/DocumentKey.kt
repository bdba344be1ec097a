/*
 * Three non-null string ids combined into one Serializable key value.
 */
package com.brirolor.diadoc.domain.model.document

import java.io.Serializable

data class DocumentKey(
    val boxId: String,
    val messageId: String,
    val documentId: String
) : Serializable
