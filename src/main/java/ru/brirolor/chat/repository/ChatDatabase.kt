package ru.brirolor.chat.repository

import androidx.room.RoomDatabase

import ru.brirolor.chat.repository.access.ChatMessageDao
import ru.brirolor.chat.repository.access.ChatUserDao

/**
БД чата
 */
abstract class ChatDatabase : RoomDatabase() {

    /**
    Работа с сообщениями в БД
     */
    abstract val messages: ChatMessageDao

    /**
    Работа с пользователями в БД
     */
    abstract val users: ChatUserDao

}
