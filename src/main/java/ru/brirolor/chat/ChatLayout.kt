package ru.brirolor.chat

/**
 * Tells lifecycle callbacks which chat screen the fragment shows.
 */
enum class ChatLayout {
    Messages, //List of the messages
    Attachment, //Attachment chooser
}
