package ru.brirolor.chat.repository

import android.app.Application
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers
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
class ChatRepository(
    val chatApi: ChatApi,
    val chatHttpApi: ChatHttpApi,
    val chatStorage: ChatStorage,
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

    fun getUserId(): String =
        chatStorage.chatContextProvider.getUserId()

    /**
     * Keeps only events of the given type and unwraps each one to its payload, so callers never
     * see the event envelope.
     */
    fun <T> observeEvents(type: ApiChatEventType, messagesObservable: (ChatApi) -> Flowable<ApiChatEvent<T>>): Flowable<T> =
        messagesObservable(chatApi)
            .filter { it.type == type }
            .map { it.data }
            .subscribeOnIo()

    fun observeNewMessages(
        group: Int,
        messages: (ChatApi) -> Flowable<ApiChatEvent<ApiChatMessageObject>>
    ): Flowable<ApiChatMessageObject> {
        // Message types that belong to the requested group
        val newMessagesFilter = ApiChatMessageType.values()
            .asSequence()
            .filter(GroupTypesFilter(group))
            .toSet()

        return messages(chatApi)
            .filter { it.type == ApiChatEventType.NewMessage && it.data.message.messageType in newMessagesFilter }
            .map { it.data }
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
