/*
 * Shares a message through the ShareFile screen when it has a file with a path. Otherwise it
 * shares the message text through the ShareText screen.
 */
package ru.brirolor.chat.presentation.chat

import com.brirolor.diadoc2.R
import ru.brirolor.chat.entity.ChatMessageInfo
import ru.brirolor.chat.presentation.ChatScreen

internal class StartShareMessageHandler(private val chatPresenter:ChatPresenter) : (ChatMessageInfo) -> Unit {

    override fun invoke(message: ChatMessageInfo) {
        val messageFile = message.messageFile
        // A file without a local path falls back to sharing text, so the path is known to be
        // non-null in the else branch.
        if (messageFile == null || messageFile.path == null) {
            chatPresenter.viewState.navigateScreen(ChatScreen.ShareText, message.text)
        } else {
            val path = messageFile.path!!
            val fileShare = ChatFileShare(
                    titleId = R.string.ru_brirolor_chat_message_attachment_share,
                    filePath = path,
                    fileMime = messageFile.mime)
            chatPresenter.viewState.navigateScreen(ChatScreen.ShareFile, fileShare)
        }
    }

}
