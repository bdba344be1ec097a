/*
 * Pairs a chosen document filter, which may be null, with the category it belongs to.
 */
package com.brirolor.diadoc.presentation.screen.documents.filter

import com.brirolor.diadoc.domain.model.document.DocumentCategory
import com.brirolor.diadoc.domain.model.document.filter.DocumentFilter

class DocumentFilterSelection(val filter: DocumentFilter?, val category: DocumentCategory)
