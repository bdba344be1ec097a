/*
 * Gives Moxy a new `TotpView$$State` as the view state for this presenter.
 */
package ru.brirolor.auth.presentation.totp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `TotpPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `TotpView$$State`()
}
