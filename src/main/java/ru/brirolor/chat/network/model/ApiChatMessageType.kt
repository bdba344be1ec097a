/*
 * Maps message-type wire names to enum constants and tags each constant with a group number;
 * getGroupTypes collects the constants that share one number. Gson reads the messageType field of
 * ApiChatMessage through these SerializedName values.
 */
package ru.brirolor.chat.network.model

import com.google.gson.annotations.SerializedName

/**
 * Group 1 holds Unknown, the user connect and disconnect events, SystemMessage, both forwarding
 * events, UserSetName and UserReadAllMessages. Group 2 holds the text, file, edit and reply
 * messages of both sides. Group 3 holds only IssueClosed, and group 4 the technician connect and
 * disconnect events.
 */
internal enum class ApiChatMessageType(val group: Int) {

    @SerializedName("unknownMessageType")
    Unknown(1),

    @SerializedName("userMessage")
    UserMessage(2),

    @SerializedName("technicianMessage")
    TechnicianMessage(2),

    @SerializedName("technicianConnected")
    TechnicianConnected(4),

    @SerializedName("technicianDisconnected")
    TechnicianDisconnected(4),

    @SerializedName("userConnected")
    UserConnected(1),

    @SerializedName("userDisconnected")
    UserDisconnected(1),

    @SerializedName("issueClosed")
    IssueClosed(3),

    @SerializedName("systemMessage")
    SystemMessage(1),

    @SerializedName("forwardedToTopic")
    ForwardedToTopic(1),

    @SerializedName("forwardedToTechnician")
    ForwardedToTechnician(1),

    @SerializedName("userFile")
    UserFile(2),

    @SerializedName("technicianFile")
    TechnicianFile(2),

    @SerializedName("userSetName")
    UserSetName(1),

    @SerializedName("userEditedMessage")
    UserEditedMessage(2),

    @SerializedName("technicianEditedMessage")
    TechnicianEditedMessage(2),

    @SerializedName("userReadAllMessages")
    UserReadAllMessages(1),

    @SerializedName("technicianRepliedMessage")
    TechnicianRepliedMessage(2),

    @SerializedName("userRepliedMessage")
    UserRepliedMessage(2);

    /**
     * Example: getGroupTypes(4) returns [TechnicianConnected, TechnicianDisconnected] in
     * declaration order, while a number no constant uses, such as 0 or 5, gives an empty list.
     * values() builds a fresh array on every call.
     */
    companion object {
        // All message types that belong to the given group
        fun getGroupTypes(group: Int): List<ApiChatMessageType> =
            values().asSequence().filter { it.group == group }.toList()
    }
}
