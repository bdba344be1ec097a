/*
 * Creates a new LoginByPhoneView$$State on each getViewState call, giving the presenter its
 * command-buffering view state.
 */
package ru.brirolor.auth.presentation.phone.login

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LoginByPhonePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `LoginByPhoneView$$State`()
}
