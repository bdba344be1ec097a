package ru.brirolor.messenger

/**
 * Сообщение пользователю
 */
interface Message
