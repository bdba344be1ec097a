/*
 * Holds file metadata whose name may be null, unlike the name in ChatFileContext.
 */
package ru.brirolor.chat.presentation.chat

import ru.brirolor.chat.entity.ChatMessageFileMime

class ChatFileData(
    val name: String?,
    val sizeBytes: Long,
    val mimeType: ChatMessageFileMime,
)
