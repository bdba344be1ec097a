/*
 * Supplies TotpBanPresenter's view state as a new TotpBanView$$State per getViewState call.
 */
package ru.brirolor.auth.presentation.totp.ban

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

internal class `TotpBanPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `TotpBanView$$State`()
}
