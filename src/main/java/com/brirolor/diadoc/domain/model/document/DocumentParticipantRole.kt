/*
 * Declares the three participant roles; their names must stay in step with
 * DocumentParticipantRoleNames.
 */
package com.brirolor.diadoc.domain.model.document

/**
 * The box's part in the letter. Constants as DocumentParticipantRoleNames lists them.
 */
enum class DocumentParticipantRole {
    Unknown,
    LetterSender,
    LetterRecipient
}
