package ru.brirolor.chat.repository

import java.net.URI

import ru.brirolor.chat.entity.ChatMessageFileMime

/**
Room-style converters of the ChatMessage columns
 */
internal object ChatConverter {

/**
Конвертирование строкового MIME типа файла в [ChatMessageFileMime]
 */
fun toChatMessageFileMime(source: String?) =
    source?.let(ChatMessageFileMime::fromMimeType) ?: ChatMessageFileMime.ApplicationBinary

/**
Конвертирование из [String] в [URI]
 */
fun toUri(value: String?) = value?.let { URI.create(it) }
}
