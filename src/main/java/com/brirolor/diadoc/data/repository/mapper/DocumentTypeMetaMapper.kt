/*
 * Each stored constant becomes the domain constant with the same spelling, found by valueOf, so a
 * stored name with no domain counterpart throws IllegalArgumentException.
 */
package com.brirolor.diadoc.data.repository.mapper

import com.brirolor.diadoc.data.db.model.document.type.DocumentFunctionData
import com.brirolor.diadoc.data.db.model.document.type.DocumentTypeNameData
import com.brirolor.diadoc.data.db.model.document.type.DocumentVersionData
import com.brirolor.diadoc.domain.model.document.type.DocumentFunction
import com.brirolor.diadoc.domain.model.document.type.DocumentTypeName
import com.brirolor.diadoc.domain.model.document.type.DocumentVersion

/**
 * Stored type metadata to the domain enums, constant by constant of the same name; null stays null.
 */
class DocumentTypeMetaMapper {

    /**
     * Matching goes by name, not by ordinal: reordering either enum changes nothing, but renaming
     * a constant on only one side breaks the mapping.
     */
    fun mapVersion(data: DocumentVersionData?): DocumentVersion? = data?.let { DocumentVersion.valueOf(it.name) }

    fun mapFunction(data: DocumentFunctionData?): DocumentFunction? = data?.let { DocumentFunction.valueOf(it.name) }

    fun mapTypeName(data: DocumentTypeNameData?): DocumentTypeName? = data?.let { DocumentTypeName.valueOf(it.name) }
}
