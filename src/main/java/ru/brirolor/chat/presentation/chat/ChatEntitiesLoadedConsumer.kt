/*
 * Receives the loaded entity list as Any and pushes it to the presenter's view state in three
 * steps. The cast checks only that value is a List, not the types of its items.
 */
package ru.brirolor.chat.presentation.chat

import io.reactivex.functions.Consumer

/** Shows the loaded chat entities and scrolls to the bottom. */
class ChatEntitiesLoadedConsumer(val presenter: ChatPresenter) : Consumer<Any> {

    override fun accept(value: Any) {
        @Suppress("UNCHECKED_CAST")
        val list = value as List<ChatEntityModel>
        // Loading is cleared first, and the initial scroll runs after the update so it applies to
        // the new list.
        presenter.viewState.setLoading(false)
        presenter.viewState.updateChatEntities(list)
        presenter.viewState.scrollChatBottom(ChatScrollStrategy.BottomInitial)
    }
}
