/*
 * Declares a mapper that holds a DocumentTypeMetaMapper and has no methods of its own.
 */
package com.brirolor.diadoc.data.repository.mapper

class DocumentTypeMapper(
    val documentTypeMetaMapper: DocumentTypeMetaMapper,
)
