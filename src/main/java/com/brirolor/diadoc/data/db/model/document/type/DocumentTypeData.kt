/*
 * Describes a document type by its id and box id, with a nullable name, version and function enum
 * and a formality flag.
 */
package com.brirolor.diadoc.data.db.model.document.type

data class DocumentTypeData(
    @JvmField val id: String,
    @JvmField val boxId: String,
    @JvmField val name: DocumentTypeNameData?,
    @JvmField val version: DocumentVersionData?,
    @JvmField val function: DocumentFunctionData?,
    @JvmField val isFormal: Boolean
)
