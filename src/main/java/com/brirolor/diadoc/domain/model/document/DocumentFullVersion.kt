/*
 * Groups a document's version, function and type name, each optional, into one value.
 */
package com.brirolor.diadoc.domain.model.document

import com.brirolor.diadoc.domain.model.document.type.DocumentFunction
import com.brirolor.diadoc.domain.model.document.type.DocumentTypeName
import com.brirolor.diadoc.domain.model.document.type.DocumentVersion

/**
 * Equality and hashing cover all three nullable fields.
 */
data class DocumentFullVersion(
    val version: DocumentVersion?,
    val function: DocumentFunction?,
    val typeNamedId: DocumentTypeName?
)
