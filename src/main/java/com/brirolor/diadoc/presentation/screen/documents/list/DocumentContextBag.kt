/*
 * Shares the sync repository and per-category HashMap caches of the last filter and list cursor,
 * holding one entry per category with later puts replacing earlier ones.
 */
package com.brirolor.diadoc.presentation.screen.documents.list

import com.brirolor.diadoc.data.repository.repos.sync.SyncRepository
import com.brirolor.diadoc.domain.model.document.DocumentCategory
import com.brirolor.diadoc.domain.model.document.filter.DocumentFilter

class DocumentContextBag(
    val syncRepository: SyncRepository
) {

    val filterCache = hashMapOf<DocumentCategory, DocumentFilter>()

    val cursorCache = hashMapOf<DocumentCategory, DocumentCategoryListCursor>()

}
