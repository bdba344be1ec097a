package com.brirolor.diadoc.presentation.screen.document.details

/**
 * The document this one refers to (e.g. the contract of an act): its title for the link, and the
 * key that opens its card.
 */
data class DocumentDetailsOriginal(
    val title: String,
    val boxId: String,
    val documentId: String,
    val messageId: String
)
