package ru.brirolor.chat.presentation

/**
 * Типы экранов и их перечисление
 */
enum class ChatScreen {

    /**
     * Выбор программы для редактирования/просмотра файла
     */
    OpenFile,

    /**
     * Передача текста сообщения
     */
    ShareText,

    /**
     * Передача файла приложению
     */
    ShareFile,

    /**
     * Просмотр вложения из чата
     */
    Attachment,
}
