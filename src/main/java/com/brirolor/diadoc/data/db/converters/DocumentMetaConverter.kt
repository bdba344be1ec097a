package com.brirolor.diadoc.data.db.converters

import com.brirolor.diadoc.data.db.model.document.type.DocumentFunctionData
import com.brirolor.diadoc.data.db.model.document.type.DocumentTypeNameData
import com.brirolor.diadoc.data.db.model.document.type.DocumentVersionData

object DocumentMetaConverter {

    /**
     * These maps are built once, when the object is first used.
     */
    private val documentTypeMap: Map<String, DocumentTypeNameData> =
        DocumentTypeNameData.values().associateBy(DocumentTypeNameData::key)

    /**
     * Null or an unknown string returns null rather than throwing, and no default constant is
     * substituted.
     */
    @JvmStatic
    fun toDocumentType(value: String?): DocumentTypeNameData? {
        return documentTypeMap[value]
    }

    private val documentVersionMap: Map<String, DocumentVersionData> =
        DocumentVersionData.values().associateBy(DocumentVersionData::key)

    @JvmStatic
    fun toDocumentVersion(value: String?): DocumentVersionData? {
        return documentVersionMap[value]
    }

    private val documentFunctionMap: Map<String, DocumentFunctionData> =
        DocumentFunctionData.values().associateBy(DocumentFunctionData::key)

    @JvmStatic
    fun toDocumentFunction(value: String?): DocumentFunctionData? {
        return documentFunctionMap[value]
    }

}
