package ru.brirolor.chat

/**
 * Holds a config that has already passed ChatConfig's init checks.
 */
class ChatManager(
    val config: ChatConfig
)
