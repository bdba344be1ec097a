/*
 * Supplies a new TotpRefuseView$$State each time Moxy asks for this presenter's view state.
 */
package ru.brirolor.auth.presentation.totp.refuse

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `TotpRefusePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `TotpRefuseView$$State`()
    }
}
