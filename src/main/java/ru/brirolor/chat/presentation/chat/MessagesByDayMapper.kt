/*
 * Turns a flat message list into chat items, with a day header before each day's messages.
 */
package ru.brirolor.chat.presentation.chat

import io.reactivex.functions.Function
import ru.brirolor.chat.entity.ChatMessageInfo
import ru.brirolor.chat.extensions.dMMFormat
import ru.brirolor.chat.extensions.truncateTime

/** Groups chat messages by day, putting a day header before each group. */
class MessagesByDayMapper(val presenter: ChatPresenter) :
    Function<List<ChatMessageInfo>, List<ChatEntityModel>> {

    override fun apply(messages: List<ChatMessageInfo>): List<ChatEntityModel> {
        // groupBy keeps the order in which each day first appears. For example, messages on days
        // A, A, B give header A, two items, header B, one item.
        val messagesByDay = messages.groupBy { it.date.truncateTime() }
        val items = ArrayList<ChatEntityModel>()
        for ((day, dayMessages) in messagesByDay) {
            val header = listOf<ChatEntityModel>(ChatEntityModel.Day(dMMFormat.format(day)))
            items.addAll(header + dayMessages.map { presenter.createChatMessageItem(it) })
        }
        return items
    }
}
