/*
 * Turns user chat actions into reactive pipelines and starts a chat session. Sending, editing and
 * replying each create a new random message id and store or publish the message locally through
 * the repository reached via chatInteractor. Only after that local step completes is the text
 * handed to chatInteractor for delivery. start builds an init payload from the context provider
 * and sends it over the chat API.
 */
package ru.brirolor.chat.interactor

import io.reactivex.Completable
import io.reactivex.Single
import ru.brirolor.chat.entity.SessionDetails
import ru.brirolor.chat.extensions.subscribeOnIo
import ru.brirolor.chat.network.model.ApiChatEvent
import ru.brirolor.chat.network.model.ApiChatEventType
import ru.brirolor.chat.network.model.ApiChatInit
import ru.brirolor.chat.repository.PublishRepliedMessageConsumer
import ru.brirolor.chat.repository.ReplyMessageFunction
import java.util.UUID

/**
 * Holds no state of its own; each call reads the user, issue, storage and API through
 * chatInteractor.chatRepository.
 */
class ChatCoordinator(
    val chatInteractor: ChatInteractor,
    val chatTransformer: ChatTransformer,
    val chatSyncInteractor: ChatSyncInteractor
) {

    val issueId: String
        get() = chatInteractor.chatRepository.issueId

    /**
     * Nothing runs until the Completable is subscribed; if saving throws, the error ends the chain
     * and sendMessageToServer is not called.
     */
    fun sendMessage(text: String): Completable {
        val chatRepository = chatInteractor.chatRepository
        val userId = chatRepository.userId
        val issueId = chatRepository.issueId
        // A fresh id per call, passed to both local storage and the server call.
        val messageId = UUID.randomUUID().toString()
        val chatStorage = chatRepository.chatStorage
        // Store the message locally, publish it, then hand it over for delivery
        return Single.fromCallable { chatStorage.saveOutgoingMessage(userId, issueId, messageId, text) }
            .doOnSuccess(chatRepository.messageSubject::onNext)
            .ignoreElement()
            .subscribeOnIo()
            .doOnComplete { chatInteractor.sendMessageToServer(messageId, text) }
    }

    /**
     * Sends [text] as the new version of the user's message [editedMessageId]; the edit is stored
     * in place of that message first.
     */
    fun addActionMessage(editedMessageId: String, text: String): Completable {
        val chatRepository = chatInteractor.chatRepository
        val userId = chatRepository.userId
        val issueId = chatRepository.issueId
        val messageId = UUID.randomUUID().toString()
        // The target message is looked up and mapped, then turned into a Completable that stores
        // the edit; the edit is sent only after that completes.
        return chatRepository.getMessage(editedMessageId)
            .map(ChatMessageDateFunction())
            .flatMapCompletable(EditMessageFunction(chatInteractor, userId, issueId, messageId, editedMessageId, text))
            .doOnComplete(SendEditedMessageAction(chatInteractor, messageId, text, editedMessageId))
    }

    /**
     * Sends [text] as a reply to the message [replyMessageId], stored and shown first.
     */
    fun editActionMessage(replyMessageId: String, text: String): Completable {
        val chatRepository = chatInteractor.chatRepository
        val userId = chatRepository.userId
        val issueId = chatRepository.issueId
        val messageId = UUID.randomUUID().toString()
        // The replied-to message is looked up and passed with the new text to
        // ReplyMessageFunction, whose result is published before the server send.
        return chatRepository.getMessage(replyMessageId)
            .map(ReplyMessageFunction(chatRepository.chatStorage, userId, issueId, messageId, text, replyMessageId))
            .doOnSuccess(PublishRepliedMessageConsumer(chatRepository.messageSubject))
            .ignoreElement()
            .subscribeOnIo()
            .doOnComplete(SendRepliedMessageAction(chatInteractor, messageId, text, replyMessageId))
    }

    fun start() {
        val chatContextProvider = chatInteractor.chatContextProvider
        chatContextProvider.appId
        chatContextProvider.platform
        val topic = chatContextProvider.topic
        val sessionDetails = chatContextProvider.sessionDetails
        val additionalParameters = chatContextProvider.additionalParameters
        val chatRepository = chatInteractor.chatRepository
        // With plus, entries on the right win, so this app id replaces any base/appid key from
        // additionalParameters.
        val parameters = additionalParameters + mapOf("base/appid" to "ru.brirolor.diadoc")
        val init: ApiChatInit = when (sessionDetails) {
            is SessionDetails.Default ->
                ApiChatInit.Default(sessionDetails.sessionId, "diadoc-mobile-android", topic, parameters)
            is SessionDetails.OpenId -> {
                // start throws NullPointerException when an OpenId session has no token.
                ApiChatInit.OpenId(sessionDetails.oktaAccessToken!!, "diadoc-mobile-android", topic, parameters)
            }
        }
        // Called directly rather than returned as a Completable, so the init event goes out as
        // soon as start runs.
        chatRepository.chatApi.send(ApiChatEvent(ApiChatEventType.InitializeChat, init))
    }
}
