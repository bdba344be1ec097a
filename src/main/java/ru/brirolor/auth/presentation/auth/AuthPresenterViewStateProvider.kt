/*
 * Supplies Moxy with a fresh AuthView$$State each time a view state is needed for AuthPresenter.
 */
package ru.brirolor.auth.presentation.auth

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AuthPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView>? {
        return `AuthView$$State`()
    }
}
