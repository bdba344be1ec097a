/*
 * A named attachment with signed content, an optional comment and a recipient-signature flag.
 */
package com.brirolor.diadoc.domain.model.message

data class DocumentAttachment(
    val signedContent: SignedContent,
    val comment: String?,
    val needRecipientSignature: Boolean,
    val fileName: String
)
