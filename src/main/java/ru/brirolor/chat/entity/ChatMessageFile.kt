package ru.brirolor.chat.entity

import java.net.URI
import ru.brirolor.chat.extensions.ByteUnit

/**
 * An attachment; [path] is the local copy, null until the file is downloaded.
 */
data class ChatMessageFile(
    val path: URI?,
    val name: String,
    val size: ByteUnit,
    val mime: ChatMessageFileMime
)
