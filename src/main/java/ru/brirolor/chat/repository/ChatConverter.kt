@file:JvmName("ChatConverter")

package ru.brirolor.chat.repository

import java.net.URI

import ru.brirolor.chat.entity.ChatMessageFileMime

/**
Конвертирование строкового MIME типа файла в [ChatMessageFileMime]
 */
internal fun toChatMessageFileMime(source: String) = ChatMessageFileMime.fromMimeType(source)

/**
Конвертирование из [String] в [URI]
 */
internal fun toUri(value: String?) = value?.let { URI.create(it) }
