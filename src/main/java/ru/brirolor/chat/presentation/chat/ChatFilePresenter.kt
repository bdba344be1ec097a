package ru.brirolor.chat.presentation.chat

import android.net.Uri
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
     * Computed once at construction, so sending stays disabled if the coordinator had no issue id
     * then, even if one appears later.
     */
    val isIssueCreated = chatCoordinator.issueId.isNotEmpty()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        when (val attachmentMode = context.chatFileAttachmentMode) {
            is ChatFileAttachmentMode.Send -> {
                // PNG, JPEG and SVG get an image preview; every other mime is shown as a named
                // file with its formatted size.
                when (context.attachmentMime) {
                    ChatMessageFileMime.IMAGE_PNG,
                    ChatMessageFileMime.IMAGE_JPEG,
                    ChatMessageFileMime.IMAGE_SVG_XML,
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
                viewState.showImageAttachment(attachmentMode.attachmentPath)
                viewState.setAttachmentDate(fullFormat.format(context.attachmentDate))
            }
        }
        // Runs after either branch, so the view always receives the mode after its content.
        viewState.setAttachmentMode(context.chatFileAttachmentMode)
    }

    fun showImageSendingView(
        context: ChatFileContext,
        send: ChatFileAttachmentMode.Send
    ) = with(viewState) {
        // Send mode holds the attachment as a string, so it is parsed back into a Uri for the
        // preview.
        showImageAttachment(Uri.parse(send.attachmentAndroidUri))
        setSendingAvailable(isIssueCreated)
        setAttachmentDate(fullFormat.format(context.attachmentDate))
    }
}
