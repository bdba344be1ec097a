/*
 * Routes a stream error to one of two handlers: the chat presenter's, or an organization
 * selector's together with its messenger. kind 0 picks the presenter, and every other value picks
 * the selector. Both branches require value to be a Throwable.
 */
package ru.brirolor.chat.presentation.chat

import com.brirolor.diadoc.presentation.screen.document.create.selector.OrganizationSelector

import io.reactivex.functions.Consumer

/** Shared consumer; [kind] selects which of the merged callbacks runs on [target]. */
class ChatOrOrganizationSelectorErrorConsumer(val target: Any, val kind: Int) : Consumer<Any> {

    override fun accept(value: Any) {
        // For example, kind 1 and kind 7 both reach the selector branch.
        when (kind) {
            0 -> {
                val presenter = target as ChatPresenter
                val e = value as Throwable
                // No message callback is passed here, unlike the other presenter error paths.
                presenter.dataErrorHandler.handle(e)
            }
            else -> {
                val selector = target as OrganizationSelector
                val e = value as Throwable
                // Selector errors are reported through the selector's own messenger.
                selector.dataErrorHandler.handle(e, selector.messenger::showMessage)
            }
        }
    }
}
