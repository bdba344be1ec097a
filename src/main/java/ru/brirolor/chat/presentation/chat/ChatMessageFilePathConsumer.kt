package ru.brirolor.chat.presentation.chat

import io.reactivex.functions.Consumer
import java.io.File

/** Passes the location of a downloaded file to the chat message it belongs to. */
class ChatMessageFilePathConsumer(val presenter: ChatPresenter, val id: String) : Consumer<File> {

    override fun accept(file: File) {
        val viewState = presenter.viewState
        // The view receives a file URI, not a plain path string.
        val uri = file.toURI()
        viewState.setChatMessageFilePath(id, uri)
    }
}
