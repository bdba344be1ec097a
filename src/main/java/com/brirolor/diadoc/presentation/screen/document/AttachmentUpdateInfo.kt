package com.brirolor.diadoc.presentation.screen.document

/**
 * The edited name, comment and recipient-signature flag of the attachment [id], or that it is to
 * be removed ([needDelete]).
 */
data class AttachmentUpdateInfo(
    val id: String,
    val name: String,
    val comment: String,
    val needRecipientSignature: Boolean,
    val needDelete: Boolean
)
