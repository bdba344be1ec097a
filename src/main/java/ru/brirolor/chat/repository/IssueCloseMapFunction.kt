/*
 * Turns an issue-close message into ChatIssueClose and resets the remembered issue and technician.
 * Until another technician connects, TechnicianTypingMapFunction then yields an empty name.
 */
package ru.brirolor.chat.repository

import io.reactivex.functions.Function
import ru.brirolor.chat.entity.ChatIssueClose
import ru.brirolor.chat.network.model.ApiChatMessageObject

internal class IssueCloseMapFunction(private val chatStorage: ChatStorage) :
    Function<ApiChatMessageObject, ChatIssueClose> {
    override fun apply(apiChatMessageObject: ApiChatMessageObject): ChatIssueClose {
        // Closing an issue clears both the issue id and the current technician before reporting
        // which issue closed.
        chatStorage.lastIssueId = null
        chatStorage.lastConnectedTechnician = null
        // A missing message gives a null issueId.
        return ChatIssueClose(
            apiChatMessageObject.message?.issueId
        )
    }
}
