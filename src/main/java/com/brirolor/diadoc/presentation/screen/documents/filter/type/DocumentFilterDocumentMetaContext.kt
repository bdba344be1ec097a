/*
 * Holds the category and optional type and status ids that configure the filter screen;
 * Serializable so it fits in fragment arguments.
 */
package com.brirolor.diadoc.presentation.screen.documents.filter.type

import com.brirolor.diadoc.domain.model.document.DocumentCategory
import java.io.Serializable

data class DocumentFilterDocumentMetaContext(
        val category: DocumentCategory,
        val documentTypeId: String?,
        val documentStatusId: String?
) : Serializable
