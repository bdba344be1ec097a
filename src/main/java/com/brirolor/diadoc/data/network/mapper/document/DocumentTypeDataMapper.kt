/*
 * Only exposes a DocumentTypeDataMetaMapper as a public property and declares no methods.
 */
package com.brirolor.diadoc.data.network.mapper.document

class DocumentTypeDataMapper(
    val documentTypeDataMetaMapper: DocumentTypeDataMetaMapper
)
