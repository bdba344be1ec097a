package ru.brirolor.chat.interactor

/**
 * Tells whether the chat has an open issue yet (files can only be sent into one).
 */
class ChatIssueWaiter(val chatCoordinator: ChatCoordinator) {

    fun isIssueCreated(): Boolean = chatCoordinator.issueId.isNotEmpty()
}
