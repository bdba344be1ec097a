package ru.brirolor.push.repository

import ru.brirolor.push.PushStorage

/**
 * Репозиторий нотификаций
 */
class PushMessageRepository(private val pushStorage: PushStorage) {

    val lock = Any()

    /**
     * Получить список записанных сообщений
     *
     * @return Пустой список или список непрочитанных составных идентификаторов
     */
    fun getUndeliveredMessages(): Set<String> = pushStorage.getStringSet()

    /**
     * Записать сообщение в список недоставленных.
     * Если сообщение уже записано, оно не запишется
     */
    fun writeUndeliveredMessageInternal(message: String) {
        // Выбираем актуальный список сообщений
        var actualMessages = getUndeliveredMessages()

        // Проверяем, нет ли уже нашего сообщения
        if (message in actualMessages) return

        // Если список будет переполнен, то старые сообщения удаляем из него
        if (actualMessages.size >= MAX_PUSH_MESSAGE_STORED_COUNT) {
            // Keeps all but the first (size − cap + 1) entries in the set's iteration order, so
            // adding the message gives at most the cap. With 3 stored and a cap of 3, one entry is
            // dropped.
            actualMessages = actualMessages.drop(actualMessages.size - MAX_PUSH_MESSAGE_STORED_COUNT + 1).toSet()
        }

        // Записываем обновленный список в хранилище
        pushStorage.putStringSet(actualMessages + message)
    }

    private companion object {
        /**
         * Upper bound on stored undelivered messages, counting the one being added.
         */
        const val MAX_PUSH_MESSAGE_STORED_COUNT = 3
    }
}
