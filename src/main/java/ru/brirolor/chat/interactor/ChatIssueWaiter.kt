package ru.brirolor.chat.interactor

/**
 * Holds only the coordinator reference and declares no behaviour here.
 */
class ChatIssueWaiter(val chatCoordinator: ChatCoordinator)
