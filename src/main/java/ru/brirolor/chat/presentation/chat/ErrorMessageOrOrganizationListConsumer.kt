/*
 * Either reports a chat presenter error or hands a loaded list to the organization list's
 * organizations holder, with kind choosing which.
 */
package ru.brirolor.chat.presentation.chat

import com.brirolor.diadoc.presentation.screen.organization.OrganizationListViewModel

import io.reactivex.functions.Consumer

/** Shared consumer; [kind] selects which of the merged callbacks runs on [target]. */
class ErrorMessageOrOrganizationListConsumer(val target: Any, val kind: Int) : Consumer<Any> {

    override fun accept(value: Any) {
        when (kind) {
            0 -> {
                val presenter = target as ChatPresenter
                val e = value as Throwable
                // Presenter errors reach the handler with the view's showMessage as its callback.
                presenter.dataErrorHandler.handle(e, presenter.viewState::showMessage)
            }
            else -> {
                val model = target as OrganizationListViewModel
                @Suppress("UNCHECKED_CAST")
                val list = value as List<Nothing>
                model.organizations.update(list)
            }
        }
    }
}
