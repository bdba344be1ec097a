/*
 * Attaches the remembered technician's name to each typing event. The result is the value that
 * kind 0 of TypingStatusOrOrganizationInfoConsumer expects, and it shows a generic status for an
 * empty name.
 */
package ru.brirolor.chat.repository

import io.reactivex.functions.Function
import ru.brirolor.chat.entity.ChatTechnicianTyping
import ru.brirolor.chat.network.model.ApiChatTechnicianTyping

internal class TechnicianTypingMapFunction(private val chatStorage: ChatStorage) :
    Function<ApiChatTechnicianTyping, ChatTechnicianTyping> {
    override fun apply(source: ApiChatTechnicianTyping): ChatTechnicianTyping {
        // The name comes from the last TechnicianConnected message. It is empty when no technician
        // is remembered.
        return ChatTechnicianTyping(chatStorage.lastConnectedTechnician?.name ?: "", source.isTyping)
    }
}
