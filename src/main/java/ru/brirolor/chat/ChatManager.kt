package ru.brirolor.chat

import ru.brirolor.chat.di.ChatScope

/**
 * Holds a config that has already passed ChatConfig's init checks.
 */
class ChatManager(
    val config: ChatConfig
) {

    /**
     * Creates the module scope, which the chat screens read from ChatScope.instance.
     */
    fun init() {
        ChatScope.instance = ChatScope.creator(config)
    }
}
