package ru.brirolor.chat.presentation.chat

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by its class name
open class `ChatPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Each call creates a new ChatView$$State instance.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `ChatView$$State`()
}
