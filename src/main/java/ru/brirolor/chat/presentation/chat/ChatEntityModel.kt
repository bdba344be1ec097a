/*
 * Models the rows a chat list can show: day separators, a connection status row, and messages that
 * are either text or a file. Text and File both extend Message, which guarantees an id, a date and
 * a delivered flag, so code can treat either kind alike through Message. Because the hierarchy is
 * sealed, a when-expression over ChatEntityModel can cover every row type without an else branch.
 */
package ru.brirolor.chat.presentation.chat

import java.net.URI
import java.util.Date

sealed class ChatEntityModel {

    data class Day(
        val text: String,
    ) : ChatEntityModel()

    /**
     * Day and Connection sit outside Message, so they have no id, date or delivery state.
     */
    sealed class Message : ChatEntityModel() {

        abstract val id: String
        abstract val date: Date
        abstract val isDelivered: Boolean
    }

    data class Text(
        override val id: String,
        override val date: Date,
        val text: String,
        val user: String,
        val repliedUser: String,
        val repliedText: String,
        val isError: Boolean,
        val isEdited: Boolean,
        val isPersonal: Boolean,
        override val isDelivered: Boolean,
    ) : Message()

    data class File(
        override val id: String,
        override val date: Date,
        val user: String,
        val filePath: URI?,
        val fileName: String,
        val fileSize: String,
        val fileType: ChatFileType,
        val isPersonal: Boolean,
        val isLoading: Boolean,
        override val isDelivered: Boolean,
    ) : Message()

    data class Connection(
        val isConnected: Boolean,
        val isConnecting: Boolean,
        val technicianName: String,
    ) : ChatEntityModel()
}
