/*
 * Converts document type names, versions and functions to their stored keys and back. Each enum
 * has a key-to-constant map that is built once. A null or unmatched key reads back as null. Only
 * the type map is public, kept in declaration order and exposed to Java as a field.
 */
package com.brirolor.diadoc.data.db.converters

import com.brirolor.diadoc.data.db.model.document.type.DocumentFunctionData
import com.brirolor.diadoc.data.db.model.document.type.DocumentTypeNameData
import com.brirolor.diadoc.data.db.model.document.type.DocumentVersionData

object DocumentMetaConverter {

    /**
     * Kept in enum declaration order, so iterating it lists the types in the order they are
     * declared.
     */
    @JvmField
    val documentTypeMap: LinkedHashMap<String, DocumentTypeNameData> =
        DocumentTypeNameData.values().associateByTo(LinkedHashMap(), DocumentTypeNameData::key)

    @JvmStatic
    fun fromDocumentType(value: DocumentTypeNameData?): String? {
        return value?.key
    }

    @JvmStatic
    fun toDocumentType(value: String?): DocumentTypeNameData? {
        // Uses the same public map that is exposed above, so adding a type to the enum makes it
        // readable here as well.
        return documentTypeMap[value]
    }

    /**
     * Later constants with a duplicate key override earlier ones here, as in every associateBy
     * map.
     */
    private val documentVersionMap: Map<String, DocumentVersionData> =
        DocumentVersionData.values().associateBy(DocumentVersionData::key)

    @JvmStatic
    fun fromDocumentVersion(value: DocumentVersionData?): String? {
        return value?.key
    }

    @JvmStatic
    fun toDocumentVersion(value: String?): DocumentVersionData? {
        return documentVersionMap[value]
    }

    private val documentFunctionMap: Map<String, DocumentFunctionData> =
        DocumentFunctionData.values().associateBy(DocumentFunctionData::key)

    @JvmStatic
    fun fromDocumentFunction(value: DocumentFunctionData?): String? {
        return value?.key
    }

    @JvmStatic
    fun toDocumentFunction(value: String?): DocumentFunctionData? {
        return documentFunctionMap[value]
    }

}
