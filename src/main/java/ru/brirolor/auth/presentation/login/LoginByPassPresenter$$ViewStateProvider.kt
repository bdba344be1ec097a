/*
 * Returns a fresh LoginByPassView$$State each time Moxy asks for this presenter's view state.
 */
package ru.brirolor.auth.presentation.login

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

internal class `LoginByPassPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `LoginByPassView$$State`()
    }
}
