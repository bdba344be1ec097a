/*
 * Wraps a ChatIssueWaiter in a private property and adds nothing else.
 */
package ru.brirolor.chat.interactor

class ChatIssueWaiterHandler(private val waiter: ChatIssueWaiter)
