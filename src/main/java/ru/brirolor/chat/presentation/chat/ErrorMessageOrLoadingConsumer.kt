/*
 * Merges three callbacks behind one Consumer: chat presenter errors, the start of a contractor
 * selector's loading, and settings screen errors. kind 0 and every kind above 1 expect a
 * Throwable, while kind 1 accepts any value. Kind 1 serves as the doOnSubscribe hook when a
 * contractor's departments reload.
 */
package ru.brirolor.chat.presentation.chat

import com.brirolor.diadoc.presentation.screen.document.create.selector.ContractorSelector
import com.brirolor.diadoc.presentation.screen.settings.SettingsViewModel

import io.reactivex.functions.Consumer

/** Shared consumer; [kind] selects which of the merged callbacks runs on [target]. */
class ErrorMessageOrLoadingConsumer(val target: Any, val kind: Int) : Consumer<Any> {

    /**
     * The casts follow kind, so target and value must be the types that kind expects.
     */
    override fun accept(value: Any) {
        when (kind) {
            0 -> {
                val presenter = target as ChatPresenter
                val e = value as Throwable
                // The error goes to the handler with the view's showMessage as its callback.
                presenter.dataErrorHandler.handle(e, presenter.viewState::showMessage)
            }
            1 -> {
                val selector = target as ContractorSelector
                // The emitted value is ignored, and every emission pushes loading on.
                selector.loadingDispatcher.push(true)
            }
            else -> {
                val model = target as SettingsViewModel
                val e = value as Throwable
                // The settings model reports through its own messenger, not through the chat view.
                model.dataErrorHandler.handle(e, model.messenger::showMessage)
            }
        }
    }
}
