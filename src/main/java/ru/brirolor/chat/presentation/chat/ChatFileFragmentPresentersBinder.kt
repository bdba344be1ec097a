/*
 * Supplies the presenter for ChatFileFragment. providePresenter builds a ChatFilePresenter from
 * the fragment's "chat_file_context" argument and the services held in ChatScope, and bind stores
 * it in the fragment's presenter field.
 */
package ru.brirolor.chat.presentation.chat

import moxy.MvpPresenter
import moxy.presenter.PresenterField

import ru.brirolor.chat.di.ChatScope
import ru.brirolor.chat.interactor.ChatIssueWaiter

internal open class `ChatFileFragment$$PresentersBinder` : moxy.PresenterBinder<ChatFileFragment>() {

    override fun getPresenterFields(): List<PresenterField<in ChatFileFragment>> =
        listOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<ChatFileFragment>(
        "presenter", null, ChatFilePresenter::class.java
    ) {

        override fun bind(target: ChatFileFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ChatFilePresenter
        }

        override fun providePresenter(delegated: ChatFileFragment): MvpPresenter<*> {
            // This throws if ChatScope.instance is unset, or if the argument is missing or not a
            // ChatFileContext. Each presenter gets a new ChatIssueWaiter over the scope's
            // coordinator.
            val scope = ChatScope.instance!!
            return ChatFilePresenter(
                context = delegated.arguments?.getSerializable("chat_file_context")
                        as ChatFileContext,
                chatCoordinator = scope.chatCoordinator,
                chatIssueWaiter = ChatIssueWaiter(scope.chatCoordinator),
                dataErrorHandler = scope.dataErrorHandler
            )
        }

    }

}
