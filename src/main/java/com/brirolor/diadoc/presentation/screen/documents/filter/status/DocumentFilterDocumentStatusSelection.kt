/*
 * Holds the id and title of one picked status.
 */
package com.brirolor.diadoc.presentation.screen.documents.filter.status

class DocumentFilterDocumentStatusSelection(
    val id: String,
    val title: String
)
