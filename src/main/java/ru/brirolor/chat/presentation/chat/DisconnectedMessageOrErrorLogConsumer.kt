/*
 * Acts either as a chat notice on disconnection or as an error logger. kind 0 shows a fixed
 * message on the presenter's view. Any other kind logs value, which must be a Throwable, to the
 * given Timber tree.
 */
package ru.brirolor.chat.presentation.chat

import com.brirolor.diadoc2.R

import io.reactivex.functions.Consumer

import timber.log.Timber

/** Shared consumer; [kind] selects which of the merged callbacks runs on [target]. */
class DisconnectedMessageOrErrorLogConsumer(val target: Any, val kind: Int) : Consumer<Any> {

    override fun accept(value: Any) {
        when (kind) {
            0 -> {
                val presenter = target as ChatPresenter
                // The emitted value is ignored, and every emission shows the disconnected message.
                presenter.viewState.showMessage(R.string.ru_brirolor_chat_error_network_disconnected)
            }
            else -> (target as Timber.Tree).e(value as Throwable)
        }
    }
}
