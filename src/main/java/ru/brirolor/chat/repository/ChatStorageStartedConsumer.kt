/*
 * Applies a ChatStarted to storage. lastIssueId and lastConnectedTechnician are replaced, and a
 * null technician clears the old one. Users and then messages are written to the database
 * afterwards.
 */
package ru.brirolor.chat.repository

import io.reactivex.functions.Consumer

import ru.brirolor.chat.entity.ChatStarted

internal class ChatStorageStartedConsumer(
    private val storage: ChatStorage
) : Consumer<Any> {

    override fun accept(data: Any) {
        (data as ChatStarted).let { started ->
            storage.apply {
                lastIssueId = started.issueId
                lastConnectedTechnician = started.currentTechnician
            }
            storage.chatDatabase.apply {
                users.writeUsers(started.users)
                messages.writeMessages(started.messages)
            }
        }
    }
}
