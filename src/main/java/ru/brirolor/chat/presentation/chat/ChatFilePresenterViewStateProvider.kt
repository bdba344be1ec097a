/*
 * Moxy view state provider that returns a new ChatFileView$$State for ChatFilePresenter on every
 * getViewState call.
 */
package ru.brirolor.chat.presentation.chat

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ChatFilePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState() : MvpViewState<out MvpView> {
        return `ChatFileView$$State`()
    }
}
