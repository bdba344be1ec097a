/*
 * Opens a message's attached file on the OpenFile screen with the "open" title. Nothing happens
 * when the message has no file or the file has no path.
 */
package ru.brirolor.chat.presentation.chat

import com.brirolor.diadoc2.R
import ru.brirolor.chat.entity.ChatMessageInfo
import ru.brirolor.chat.presentation.ChatScreen

internal class StartOpenMessageHandler(private val chatPresenter: ChatPresenter) : (ChatMessageInfo) -> Unit {

    override fun invoke(message:ChatMessageInfo) {
        val messageFile = message.messageFile
        if (messageFile != null) {
            val path = messageFile.path
            if (path != null) {
                val fileShare = ChatFileShare(
                        titleId = R.string.ru_brirolor_chat_message_attachment_open,
                        filePath = path,
                        fileMime = messageFile.mime)
                chatPresenter.viewState.navigateScreen(ChatScreen.OpenFile, fileShare)
            }
        }
    }

}
