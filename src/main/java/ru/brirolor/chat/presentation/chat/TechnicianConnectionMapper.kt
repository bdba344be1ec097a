/*
 * Copies the connected, connecting and technician-name fields of a technician connection into a
 * Connection chat item. The presenter it holds is not used.
 */
package ru.brirolor.chat.presentation.chat

import io.reactivex.functions.Function
import ru.brirolor.chat.entity.ChatTechnicianConnection

class TechnicianConnectionMapper(val presenter: ChatPresenter) :
    Function<ChatTechnicianConnection, ChatEntityModel.Connection> {

    override fun apply(connection: ChatTechnicianConnection): ChatEntityModel.Connection =
        ChatEntityModel.Connection(connection.isConnected, connection.isConnecting, connection.technicianName)
}
