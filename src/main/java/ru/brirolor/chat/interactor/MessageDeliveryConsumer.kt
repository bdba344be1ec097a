/*
 * On a delivered message, announces a technician connection when storage has no last connected
 * technician. An undelivered message does nothing, and so does any message once a technician is
 * known.
 */
package ru.brirolor.chat.interactor

import io.reactivex.functions.Consumer
import ru.brirolor.chat.entity.ChatMessage
import ru.brirolor.chat.entity.ChatTechnicianConnection

class MessageDeliveryConsumer(private val interactor: ChatInteractor) : Consumer<ChatMessage> {

    override fun accept(message: ChatMessage) {
        if (message.isDelivered) {
            val chatRepository = interactor.chatRepository
            val chatStorage = chatRepository.chatStorage
            if (chatStorage.lastConnectedTechnician == null) {
                val connection = ChatTechnicianConnection(false, true, "")
                chatRepository.technicianConnectionSubject.onNext(connection)
            }
        }
    }

}
