/*
 * Chat start snapshot; issueId and currentTechnician may be null, lists may not.
 */
package ru.brirolor.chat.entity

data class ChatStarted(
    val issueId: String?,
    val users: List<ChatUser>,
    val messages: List<ChatMessage>,
    val closedIssues: List<String>,
    val currentTechnician: ChatUser?
)
