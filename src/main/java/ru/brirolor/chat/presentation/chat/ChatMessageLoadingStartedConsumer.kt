package ru.brirolor.chat.presentation.chat

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/** Marks a chat message as loading once the download is subscribed to. */
class ChatMessageLoadingStartedConsumer(val presenter: ChatPresenter, val id: String) : Consumer<Disposable> {

    /**
     * The disposable is not kept; subscribing only marks this message as loading.
     */
    override fun accept(disposable: Disposable) {
        presenter.viewState.setChatMessageLoading(id, true)
    }
}
