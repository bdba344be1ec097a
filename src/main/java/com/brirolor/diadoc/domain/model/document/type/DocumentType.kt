/*
 * Describes a document type tied to a box id; its name, version and function may each be null.
 */
package com.brirolor.diadoc.domain.model.document.type

data class DocumentType(
    val id: String,
    val boxId: String,
    val name: DocumentTypeName?,
    val version: DocumentVersion?,
    val function: DocumentFunction?,
    val isFormal: Boolean,
)
