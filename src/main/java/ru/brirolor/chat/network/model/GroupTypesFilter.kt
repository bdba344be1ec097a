/*
 * A predicate object that compares each type's group number with one fixed group value.
 */
package ru.brirolor.chat.network.model

/**
 * Keeps the message types of one [group] of ApiChatMessageType.
 */
internal class GroupTypesFilter(val group: Int) : (ApiChatMessageType) -> Boolean {

    override fun invoke(type: ApiChatMessageType): Boolean = type.group == group
}
