package ru.brirolor.chat.entity

/**
 * The support issue [issueId] was closed.
 */
class ChatIssueClose(val issueId: String?)
