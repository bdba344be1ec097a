/*
 * Value holder for a technician's connected and connecting flags plus name.
 */
package ru.brirolor.chat.entity

data class ChatTechnicianConnection(
    val isConnected: Boolean,
    val isConnecting: Boolean,
    val technicianName: String
)
