/*
 * Builds the Completable behind ChatFilePresenter.sendFileMessage. A local copy of the attachment
 * is stored first. Then an upload part is prepared and sent to the issue, with both steps
 * subscribed on the IO scheduler. A failure in either step goes to DeleteThenErrorFunction with
 * the same file id.
 */
package ru.brirolor.chat.presentation.chat

import android.net.Uri
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.internal.operators.completable.CompletableFromSingle
import java.util.UUID
import ru.brirolor.chat.extensions.subscribeOnIo
import ru.brirolor.chat.interactor.DeleteThenErrorFunction
import ru.brirolor.chat.repository.UploadFilePartCallable
import ru.brirolor.chat.repository.SendFilePartFunction
import ru.brirolor.chat.repository.CopyFileMessageCallable

/**
 * Stores the attachment under a new file id, then uploads it to the current issue.
 */
class ChatFileSendFileSource(
    private val presenter: ChatFilePresenter,
    private val sendMode: ChatFileAttachmentMode.Send
): () -> Completable {

    override fun invoke(): Completable {
        val uri = Uri.parse(sendMode.attachmentAndroidUri)
        val name = presenter.context.attachmentName
        val mime = presenter.context.attachmentMime
        val chatInteractor = presenter.chatCoordinator.chatInteractor
        // userId and issueId are read when the Completable is built, not when it is subscribed.
        val userId = chatInteractor.chatRepository.userId
        val issueId = chatInteractor.chatRepository.issueId
        // A fresh random id on every invoke, so repeated sends create separate stored files.
        val fileId = UUID.randomUUID().toString()
        val chatRepository = chatInteractor.chatRepository
        val chatStorage = chatRepository.chatStorage
        val storeFile = Single.fromCallable(
            CopyFileMessageCallable(chatStorage, fileId, name, uri, userId, issueId, mime)
        )
        // andThen starts the upload only after the copy succeeds, and the copy's result value is
        // discarded.
        return CompletableFromSingle(storeFile).subscribeOnIo()
            .andThen(
                Single.fromCallable(UploadFilePartCallable(mime, chatRepository, uri, fileId, name))
                    .flatMapCompletable(SendFilePartFunction(chatRepository, issueId, fileId))
                    .subscribeOnIo()
            )
            .onErrorResumeNext(DeleteThenErrorFunction(chatInteractor, fileId))
    }
}
