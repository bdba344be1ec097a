/*
 * Groups one batch of category list entities with a cursor and the empty-state data that goes with
 * them.
 */
package com.brirolor.diadoc.presentation.screen.documents.list

import com.brirolor.diadoc.domain.model.document.filter.DocumentFilter

class DocumentCategoryEntityBatch(
    val cursor: String?,
    filter: DocumentFilter,
    val entities: List<DocumentCategoryEntityViewModel>,
    val emptyData: DocumentCategoryEmpty.Data
)
