package ru.brirolor.chat.repository

import android.app.Application
import com.tinder.scarlet.State
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers
import java.io.File
import okhttp3.ResponseBody
import ru.brirolor.chat.entity.ChatConnection
import ru.brirolor.chat.entity.ChatMessage
import ru.brirolor.chat.entity.ChatTechnicianConnection
import ru.brirolor.chat.extensions.subscribeOnIo
import ru.brirolor.chat.network.ChatApi
import ru.brirolor.chat.network.ChatHttpApi
import ru.brirolor.chat.network.model.ApiChatEditMessage
import ru.brirolor.chat.network.model.ApiChatEvent
import ru.brirolor.chat.network.model.ApiChatEventType
import ru.brirolor.chat.network.model.ApiChatMessageObject
import ru.brirolor.chat.network.model.ApiChatMessageType
import ru.brirolor.chat.network.model.ApiChatNewMessage
import ru.brirolor.chat.network.model.ApiChatReplyMessage
import ru.brirolor.chat.network.model.GroupTypesFilter

/**
 * Bundles the socket and HTTP chat clients with local storage. The Application context is what
 * file uploads use to read picked files through its content resolver.
 */
class ChatRepository internal constructor(
    internal val chatApi: ChatApi,
    internal val chatHttpApi: ChatHttpApi,
    internal val chatStorage: ChatStorage,
    val context: Application
) {

    /**
     * Hot processors with no replay: a subscriber gets only items emitted after it subscribes.
     */
    val messageSubject = PublishProcessor.create<ChatMessage>()
    val technicianConnectionSubject = PublishProcessor.create<ChatTechnicianConnection>()

    // An all-zero id means there is no active issue
    val issueId: String
        get() = chatStorage.lastIssueId.orEmpty().let {
            if (it == "00000000-0000-0000-0000-000000000000") "" else it
        }

    fun getMessage(messageId: String): Maybe<ChatMessage> =
        chatStorage.chatDatabase.messages.getMessage(messageId)
            .subscribeOn(Schedulers.io())

    fun getUndeliveredMessages(userId: String): Single<List<ChatMessage>> =
        chatStorage.chatDatabase.messages.getUndeliveredMessages(userId).subscribeOnIo()

    val userId: String
        get() = chatStorage.chatContextProvider.userId.orEmpty()

    /**
     * Deletes the user's undelivered file messages: an interrupted upload is not resumed.
     */
    fun clearUndelivered(userId: String): Completable =
        chatStorage.chatDatabase.messages.clearUndeliveredFilesMessages(userId)

    /**
     * The delivered messages of an issue from the local cache, or its history from the server
     * when the cache holds none.
     */
    fun getDeliveredMessages(issueId: String): Single<MutableList<ChatMessage>> =
        chatStorage.chatDatabase.messages.getDeliveredMessages(issueId)
            .flatMap(RemoteMessagesFallbackFunction(this, issueId))
            .map { it.toMutableList() }

    fun deleteMessage(messageId: String): Completable =
        Completable.fromCallable(DeleteMessageCallable(chatStorage, messageId))

    /**
     * Writes a downloaded attachment to the cache and records its path on the message.
     */
    fun saveFile(messageId: String, fileName: String, body: ResponseBody): Single<File> =
        SaveDownloadedFileFunction(this, messageId, fileName).apply(body)

    /**
     * Emits each time the connection counts as connected, which is when the chat has to be
     * introduced again. The socket's own opened event comes a little before that, and an
     * introduction sent on it can be refused. The events are not kept, so it is subscribed to at
     * once, before the socket can open.
     */
    fun observeConnectionOpened(): Flowable<ChatConnection> =
        chatApi.observeState()
            .filter { it is State.Connected }
            .map { ChatConnection.Opened }

    /**
     * Keeps only events of the given type and unwraps each one to its payload, so callers never
     * see the event envelope. Like [observeConnectionOpened] it is subscribed to at once: an
     * event that comes before a later subscription lands is lost.
     */
    @Suppress("UNCHECKED_CAST")
    internal fun <T> observeEvents(type: ApiChatEventType, messagesObservable: (ChatApi) -> Flowable<*>): Flowable<T> =
        (messagesObservable(chatApi) as Flowable<ApiChatEvent<T>>)
            .filter { it.type == type && it.data != null }
            .map { it.data!! }

    internal fun observeNewMessages(
        group: Int,
        messages: (ChatApi) -> Flowable<*>
    ): Flowable<ApiChatMessageObject> {
        // Message types that belong to the requested group
        val newMessagesFilter = ApiChatMessageType.values()
            .asSequence()
            .filter(GroupTypesFilter(group))
            .toSet()

        return observeEvents<ApiChatMessageObject>(ApiChatEventType.NewMessage, messages)
            .filter { it.message?.messageType in newMessagesFilter }
            .subscribeOnIo()
    }


    /**
     * ApiChatEditMessage takes the text first and then the ids, which is not the order of this
     * method's parameters.
     */
    fun sendEditedMessage(messageId: String, messageText: String, editedMessageId: String) =
        chatApi.send(ApiChatEvent(ApiChatEventType.EditMessage, ApiChatEditMessage(messageText, messageId, editedMessageId)))

    fun sendMessage(messageId: String, message: String) =
        chatApi.send(ApiChatEvent(ApiChatEventType.SendMessage, ApiChatNewMessage(message, messageId)))

    fun sendRepliedMessage(messageId: String, messageText: String, replyMessageId: String) =
        chatApi.send(ApiChatEvent(ApiChatEventType.ReplyToMessage, ApiChatReplyMessage(messageText, messageId, replyMessageId)))

    companion object {
        // File names made of these characters are sent unchanged
        val AVAILABLE_FILE_PATTERN = Regex("[0-9a-z _.-]+", RegexOption.IGNORE_CASE)
    }
}
