/*
 * Gives Moxy the fragment's one presenter field. providePresenter builds a ChatPresenter from the
 * coordinator, error handler, connectivity and file provider held by ChatScope, and bind stores
 * the result in ChatFragment.presenter.
 */
package ru.brirolor.chat.presentation.chat

import moxy.MvpPresenter
import moxy.presenter.PresenterField

import ru.brirolor.chat.di.ChatScope

class `ChatFragment$$PresentersBinder` : moxy.PresenterBinder<ChatFragment>() {

    override fun getPresenterFields(): List<PresenterField<in ChatFragment>> =
        arrayListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<ChatFragment>("presenter", null, ChatPresenter::class.java) {
        override fun bind(target: ChatFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ChatPresenter
        }

        override fun providePresenter(target: ChatFragment): MvpPresenter<*> {
            // ChatScope.instance must already exist here, or the !! throws.
            val chatScope = ChatScope.instance!!
            return ChatPresenter(
                chatCoordinator = chatScope.chatCoordinator,
                dataErrorHandler = chatScope.dataErrorHandler,
                chatConnectivity = chatScope.chatConnectivity,
                chatFileProvider = chatScope.chatFileProvider
            )
        }
    }

}
