/*
 * A three-state switch held by the presenter. The reset actions return it to NoAction and clear
 * the target message id.
 */
package ru.brirolor.chat.presentation.chat

/**
 * What the send button does with the typed text: send it as a new message (NoAction), as the new
 * text of one of the user's messages (AddActionMessage), or as a reply (EditActionMessage).
 */
enum class ChatMessageModifyMode {
    NoAction,
    AddActionMessage,
    EditActionMessage
}
