/*
 * Maps a technician connection message into ChatTechnicianConnection and keeps chat storage's
 * remembered technician in step. A connect message saves the technician as a user and remembers
 * it, and a disconnect forgets it. Any other type leaves the remembered technician untouched.
 * TechnicianTypingMapFunction reads this shared state and IssueCloseMapFunction clears it.
 */
package ru.brirolor.chat.repository

import io.reactivex.functions.Function
import ru.brirolor.chat.entity.ChatTechnicianConnection
import ru.brirolor.chat.network.model.ApiChatMessage
import ru.brirolor.chat.network.model.ApiChatMessageObject
import ru.brirolor.chat.network.model.ApiChatMessageType

internal class TechnicianConnectionMapFunction(private val chatStorage: ChatStorage) :
    Function<ApiChatMessageObject, ChatTechnicianConnection> {
    override fun apply(source: ApiChatMessageObject): ChatTechnicianConnection {
        // The user is written to the users table before being remembered as current. Typing events
        // later take their name from this user.
        if (source.message?.messageType == ApiChatMessageType.TechnicianConnected) {
            // The !! holds here because the check above passes only when message is non-null.
            val user = chatStorage.chatMapper.mapChatUser(source.message!!)
            chatStorage.chatDatabase.users.writeUser(user)
            chatStorage.lastConnectedTechnician = user
        }
        if (source.message?.messageType == ApiChatMessageType.TechnicianDisconnected) {
            chatStorage.lastConnectedTechnician = null
        }
        val message: ApiChatMessage? = source.message
        // Every message type other than TechnicianConnected reports disconnected. The second flag
        // is always false, and a missing content name becomes "".
        return ChatTechnicianConnection(
            message?.messageType == ApiChatMessageType.TechnicianConnected,
            false,
            message?.content?.name ?: ""
        )
    }
}
