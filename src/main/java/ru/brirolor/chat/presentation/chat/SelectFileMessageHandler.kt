/*
 * Handles a tap on a message that carries a file. If the file is missing locally, it downloads and
 * saves it. If the file is a supported image, it opens it on the attachment screen. Otherwise it
 * shows the message options. The constructor id, not message.id, is used for the download, the
 * downloading flag and the options.
 */
package ru.brirolor.chat.presentation.chat

import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import ru.brirolor.chat.entity.ChatMessageInfo
import ru.brirolor.chat.extensions.subscribeOnIo
import ru.brirolor.chat.presentation.ChatScreen

internal class SelectFileMessageHandler(private val chatPresenter: ChatPresenter,
                                        private val id: String,
                                        private val anchor: Any?) : (ChatMessageInfo) -> Unit {

    override fun invoke(message: ChatMessageInfo) {
        val messageFile = message.messageFile
        // A message with no file is ignored.
        if (messageFile != null) {
            val path = messageFile.path
            // A null path and a path to a file that is not on disk take the same download branch.
            if (path == null || !File(path).exists()) {
                // Файла нет локально: скачиваем его с сервера
                val chatRepository = chatPresenter.chatCoordinator.chatInteractor.chatRepository
                // Fetches the file and saves it on the IO scheduler, then delivers the result on
                // the main thread. The downloading flag is set to true on subscribe and reset to
                // false after success or error. The subscription is kept in the presenter's
                // compositeDisposable.
                chatPresenter.compositeDisposable.add(
                        chatRepository.chatHttpApi.getFile(id)
                                .flatMap { body -> chatRepository.saveFile(id, messageFile.name, body) }
                                .subscribeOnIo()
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe { chatPresenter.setMessageDownloading(id, true) }
                                .doAfterTerminate { chatPresenter.setMessageDownloading(id, false) }
                                .subscribe({ chatPresenter.onFileDownloaded(id) },
                                        { error -> chatPresenter.onFileDownloadError(error) }))

            } else {
                // Only MIME types listed in supportedImageMimeTypes open the attachment screen;
                // the path was checked to be non-null above.
                if (messageFile.mime in chatPresenter.supportedImageMimeTypes) {
                    val fileContext = ChatFileContext(
                            chatFileAttachmentMode = ChatFileAttachmentMode.View(messageFile.path!!),
                            attachmentDate = message.date,
                            attachmentName = messageFile.name,
                            attachmentMime = messageFile.mime,
                            attachmentSizeBytes = messageFile.size.bytes)
                    chatPresenter.viewState.navigateScreen(ChatScreen.Attachment, fileContext)
                } else {
                    // Other files, including existing non-image ones, get the message options menu
                    // anchored at anchor.
                    chatPresenter.viewState.showChatMessageOptions(id, 6, anchor)
                }
            }
        }
    }

}
