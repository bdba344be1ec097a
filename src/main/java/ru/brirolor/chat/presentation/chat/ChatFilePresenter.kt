/*
 * Drives the chat attachment screen. On first attach it chooses an image preview, a file card or a
 * stored-image view from the attachment mode and MIME type. It then reports the mode to the view.
 * Sending goes through a Completable built by ChatFileSendFileSource. The callbacks pair with that
 * Completable: onSubscribe turns loading on, onTerminate turns it off, and onSuccess or onError
 * ends the flow. Whether sending is offered depends on the coordinator's issue id.
 */
package ru.brirolor.chat.presentation.chat

import android.net.Uri
import com.brirolor.diadoc2.R
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import java.io.FileNotFoundException
import ru.brirolor.chat.ChatMissingIssueException
import moxy.InjectViewState
import ru.brirolor.chat.entity.ChatMessageFileMime
import ru.brirolor.chat.extensions.ByteUnit
import ru.brirolor.chat.extensions.fullFormat
import ru.brirolor.chat.interactor.ChatCoordinator
import ru.brirolor.chat.interactor.ChatIssueWaiter
import ru.brirolor.chat.presentation.base.BasePresenter
import ru.brirolor.chat.presentation.common.DataErrorHandler

@InjectViewState
class ChatFilePresenter(
    val context: ChatFileContext,
    val chatCoordinator: ChatCoordinator,
    val chatIssueWaiter: ChatIssueWaiter,
    val dataErrorHandler: DataErrorHandler,
) : BasePresenter<ChatFileView>() {

    var message: String? = null
    /**
     * Evaluated once when the presenter is constructed, not on each read. An issue created
     * afterwards does not change it.
     */
    val isIssueCreated = chatCoordinator.issueId.isNotEmpty()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        when (val attachmentMode = context.chatFileAttachmentMode) {
            is ChatFileAttachmentMode.Send -> {
                // Only PNG, JPEG and SVG get an image preview. Every other MIME type shows a file
                // card with the name and the formatted size.
                when (context.attachmentMime) {
                    ChatMessageFileMime.ImagePng,
                    ChatMessageFileMime.ImageJpeg,
                    ChatMessageFileMime.ImageSvgXml,
                    -> {
                        showImageSendingView(context, attachmentMode)
                    }
                    else -> {
                        val fileSize = ByteUnit(context.attachmentSizeBytes)
                        viewState.setSendingAvailable(isIssueCreated)
                        viewState.showFileAttachment(context.attachmentName, fileSize.format())
                    }
                }
            }
            is ChatFileAttachmentMode.View -> {
                // View mode shows an attachment that is already stored, by its path, with its
                // date. This branch never calls setSendingAvailable.
                viewState.showImageAttachment(attachmentMode.attachmentPath)
                viewState.setAttachmentDate(fullFormat.format(context.attachmentDate))
            }
        }
        // Runs after either branch, so the view receives the mode in both cases.
        viewState.setAttachmentMode(context.chatFileAttachmentMode)
    }

    fun showImageSendingView(
        context: ChatFileContext,
        send: ChatFileAttachmentMode.Send
    ) = with(viewState) {
        // The Send mode carries the content Uri as a string, which is parsed here.
        showImageAttachment(Uri.parse(send.attachmentAndroidUri))
        setSendingAvailable(isIssueCreated)
        setAttachmentDate(fullFormat.format(context.attachmentDate))
    }

    /**
     * Copies the attachment into the chat and uploads it into the current issue.
     */
    fun sendFileMessage(send: ChatFileAttachmentMode.Send): Completable = ChatFileSendFileSource(this, send).invoke()

    fun onSubscribe(disposable: Disposable) = viewState.setLoading(true)

    fun onTerminate() = ChatFileLoadingOffAction(this).run()

    /**
     * Sent: back to the messages, where the server's copy of the message appears.
     */
    fun onSuccess() = viewState.navigateBack()

    /**
     * NoSuchFileException extends FileSystemException, so it is matched earlier to get the
     * file-not-found message. Known upload failures pass a specific message to
     * handleErrorInternal. Anything else goes to handle with the generic upload message.
     */
    fun onError(error: Throwable) {
        val showToast = viewState::showToast
        when (error) {
            is ChatMissingIssueException -> dataErrorHandler.handleErrorInternal(error, showToast, R.string.ru_brirolor_chat_error_file_upload_issue_missing)
            is FileNotFoundException, is NoSuchFileException -> dataErrorHandler.handleErrorInternal(error, showToast, R.string.ru_brirolor_chat_error_file_upload_file_not_found)
            is FileSystemException -> dataErrorHandler.handleErrorInternal(error, showToast, R.string.ru_brirolor_chat_error_file_upload_filesystem)
            else -> dataErrorHandler.handle(error, showToast, R.string.ru_brirolor_chat_error_file_upload)
        }
    }
}
