/*
 * Pairs an optional document filter with the category it applies to; Serializable requires both
 * property types to be serializable too.
 */
package com.brirolor.diadoc.presentation.screen.documents.filter

import com.brirolor.diadoc.domain.model.document.DocumentCategory
import com.brirolor.diadoc.domain.model.document.filter.DocumentFilter
import java.io.Serializable

data class DocumentFilterContext(

    val filter: DocumentFilter?,
    val category: DocumentCategory

) : Serializable
