/*
 * Carries a posted message's id plus a list of entity ids.
 */
package com.brirolor.diadoc.domain.model.message

data class MessagePostResponse(
    val messageId: String,
    val entityIds: List<String>
)
