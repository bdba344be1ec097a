package ru.brirolor.chat.repository.access

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

import ru.brirolor.chat.entity.ChatMessage

/**
Информация о работе с сообщениями в БД
 */
interface ChatMessageDao {

    /**
    Выдает список всех сообщений из базы
     */
    fun getMessages(): Single<List<ChatMessage>>

    /**
    Выдает список всех сообщений с файлами из базы
     */
    fun getMessagesWithFiles(): Single<List<ChatMessage>>

    /**
    Ищет все доставленные сообщения для пользователя [sender]
    @param sender пользователь, для которого ищутся сообщения
     */
    fun getDeliveredMessages(sender: String?): Single<List<ChatMessage>>

    /**
    Ищет все недоставленные сообщения для пользователя [sender]
     */
    fun getUndeliveredMessages(sender: String?): Single<List<ChatMessage>>

    /**
    Ищет сообщение
    @param messageID уникальный идентификатор сообщения
     */
    fun getMessage(messageID: String?): Maybe<ChatMessage>

    /**
    Отправить сообщение в БД
    @param message отправляемое сообщение
     */
    fun writeMessage(message: ChatMessage)

    /**
    Записать список сообщений в БД
    @param messages список сообщений
     */
    fun writeMessages(messages: List<ChatMessage>)

    /**
    Очищает недоставленные сообщения с файлами
    @param sender пользователь, для которого сбрасываются файлы
     */
    fun clearUndeliveredFilesMessages(sender: String?): Completable

    /**
    Удаляет сообщение из базы
    @param messageID уникальный идентификатор сообщения
     */
    fun deleteMessage(messageID: String)
}
