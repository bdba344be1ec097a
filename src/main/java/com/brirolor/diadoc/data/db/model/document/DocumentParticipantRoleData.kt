/*
 * Three participant roles, including Unknown, each with a camelCase string key.
 */
package com.brirolor.diadoc.data.db.model.document

enum class DocumentParticipantRoleData(val key: String) {
    Unknown("unknown"),
    LetterSender("letterSender"),
    LetterRecipient("letterRecipient")
}
