/*
 * Holds a share title resource id, a file location and the file's MIME type.
 */
package ru.brirolor.chat.presentation.chat

import java.net.URI
import ru.brirolor.chat.entity.ChatMessageFileMime

class ChatFileShare(
    val titleId: Int,
    val filePath: URI,
    val fileMime: ChatMessageFileMime,
)
