package ru.brirolor.chat.presentation.chat

import io.reactivex.functions.Consumer
import ru.brirolor.chat.entity.ChatIssueClose

/**
 * Single shared instance that accepts a close result and discards it.
 */
object IssueCloseIgnoringConsumer : Consumer<ChatIssueClose> {

    override fun accept(close: ChatIssueClose) {
        // The result of closing the issue is not used
    }
}
