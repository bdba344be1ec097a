package com.brirolor.diadoc.data.db.model.document.type

/**
 * name, version and function may each be null. isFormal is held separately and is not derived from
 * them here.
 */
data class DocumentTypeData(
    val id: String,
    val boxId: String,
    val name: DocumentTypeNameData?,
    val version: DocumentVersionData?,
    val function: DocumentFunctionData?,
    val isFormal: Boolean
)
