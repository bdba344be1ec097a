/*
 * Chooses between viewing an attachment at a URI and sending one named by an Android URI string.
 */
package ru.brirolor.chat.presentation.chat

import java.io.Serializable
import java.net.URI

sealed class ChatFileAttachmentMode : Serializable {

    data class View(val attachmentPath: URI) : ChatFileAttachmentMode()

    data class Send(val attachmentAndroidUri: String) : ChatFileAttachmentMode()
}
