package ru.brirolor.chat.repository.access

import io.reactivex.Single

import ru.brirolor.chat.entity.ChatUser

/**
Информация о работе с пользователями в БД
 */
interface ChatUserDao {
    /**
    Выдает список всех пользователей из базы
     */
    fun getUsers(): Single<List<ChatUser>>

    /**
    Записывает пользователя в базу
    @param user записываемый пользователь
     */
    fun writeUser(user: ChatUser)

    /**
    Записывает список пользователей в базу
    @param users список записываемых пользователей
     */
    fun writeUsers(users: List<ChatUser>)
}
