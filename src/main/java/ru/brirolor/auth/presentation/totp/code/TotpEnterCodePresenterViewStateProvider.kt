/*
 * Gives Moxy the presenter's view state, a new TotpEnterCodeView$$State on every call.
 */
package ru.brirolor.auth.presentation.totp.code

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `TotpEnterCodePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `TotpEnterCodeView$$State`()
}
