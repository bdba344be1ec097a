/*
 * Converts stored document type rows into domain DocumentType objects, one per row and in the same
 * order, using the meta mapper taken from the given repository. Id, box id and isFormal are copied
 * as they are. Name, version and function go through the mapper only when they are non-null, and
 * stay null otherwise.
 */
package com.brirolor.diadoc.data.repository.repos.document

import com.brirolor.diadoc.data.db.model.document.type.DocumentTypeData
import com.brirolor.diadoc.domain.model.document.type.DocumentType
import io.reactivex.functions.Function

// Maps stored document type rows to domain document types
class DocumentTypeRepositoryFunction(
    private val repository: DocumentTypeRepository
) : Function<List<DocumentTypeData>, List<DocumentType>> {

    override fun apply(it: List<DocumentTypeData>): List<DocumentType> {
        val documentTypeMapper = repository.documentTypeMapper
        // An empty input list yields an empty result.
        return it.map { documentTypeData ->
            DocumentType(
                documentTypeData.id,
                documentTypeData.boxId,
                documentTypeData.name?.let { name -> documentTypeMapper.documentTypeMetaMapper.mapTypeName(name) },
                documentTypeData.version?.let { version -> documentTypeMapper.documentTypeMetaMapper.mapVersion(version) },
                documentTypeData.function?.let { function -> documentTypeMapper.documentTypeMetaMapper.mapFunction(function) },
                documentTypeData.isFormal
            )
        }
    }
}
