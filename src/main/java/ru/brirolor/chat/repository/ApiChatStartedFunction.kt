/*
 * Builds a ChatStarted from the server's chat-start response. Users and messages are mapped
 * through the storage's ChatMapper with the current user id from the context provider. The
 * incoming ChatMessage list goes to mapChatMessages as its third argument, where SyncUsersCallable
 * passes an empty list.
 */
package ru.brirolor.chat.repository

import io.reactivex.functions.Function

import kotlin.collections.sortedBy

import ru.brirolor.chat.entity.ChatMessage
import ru.brirolor.chat.entity.ChatMessageInfo
import ru.brirolor.chat.entity.ChatStarted
import ru.brirolor.chat.network.model.ApiChatMessageType
import ru.brirolor.chat.network.model.ApiChatStarted

internal class ApiChatStartedFunction(
    private val storage: ChatStorage,
    private val started: ApiChatStarted
) : Function<Any, ChatStarted> {

    override fun apply(
        messages: Any
    ) = (messages as List<ChatMessage>).let { messageList ->
        storage.chatContextProvider
            .userId
            .let { userId ->
                storage.chatMapper.run {
                    // sortedBy is stable and puts null groups first, so lastOrNull takes the
                    // latest technician-connection entry in server order; if that entry is any
                    // other type of the group, currentTechnician is null. Example:
                    // TechnicianConnected by A followed by another type of that group gives null.
                    ChatStarted(
                        issueId = started.issueId,
                        users = mapChatUsers(started.messages),
                        messages = mapChatMessages(
                            started.messages,
                            userId,
                            messageList
                        ),
                        closedIssues = started.closedIssues,
                        // last message of group 4, used only when it is a technician connection
                        currentTechnician = started.messages
                            .sortedBy { message ->
                                message.messageType?.group
                            }
                            .lastOrNull { message ->
                                message.messageType?.group == ChatMessageInfo.TYPE_TECHNICIAN_CONNECTION
                            }
                            ?.takeIf { message ->
                                message.messageType == ApiChatMessageType.TechnicianConnected
                            }
                            ?.let { message -> mapChatUser(message) }
                    )
                }
            }
    }
}
