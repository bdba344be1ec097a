/*
 * Bundles an attachment's mode, date, name, MIME type and size in bytes; being Serializable, its
 * field types must serialize too.
 */
package ru.brirolor.chat.presentation.chat

import java.io.Serializable
import java.util.Date

import ru.brirolor.chat.entity.ChatMessageFileMime

class ChatFileContext(
    val chatFileAttachmentMode: ChatFileAttachmentMode,
    val attachmentDate: Date,
    val attachmentName: String,
    val attachmentMime: ChatMessageFileMime,
    val attachmentSizeBytes: Long,
) : Serializable
