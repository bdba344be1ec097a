/*
 * Groups three type descriptors of a document; any of them may be null.
 */
package com.brirolor.diadoc.data.db.model.document

import com.brirolor.diadoc.data.db.model.document.type.DocumentFunctionData
import com.brirolor.diadoc.data.db.model.document.type.DocumentTypeNameData
import com.brirolor.diadoc.data.db.model.document.type.DocumentVersionData

/**
 * Equality compares all three fields, so two nulls in the same place count as equal.
 */
data class DocumentFullVersionData(
    val version: DocumentVersionData?,
    val function: DocumentFunctionData?,
    val typeNamedId: DocumentTypeNameData?,
)
