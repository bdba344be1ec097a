/*
 * Carries a chosen filter type's id, title and status ids, all nullable.
 */
package com.brirolor.diadoc.presentation.screen.documents.filter.type

class DocumentFilterDocumentTypeSelection(
        val id: String?,
        val title: String?,
        val statuses: List<String>?
)
