/*
 * Supplies PhoneApprovePresenter's view state as a fresh PhoneApproveView$$State for each
 * getViewState call.
 */
package ru.brirolor.auth.presentation.phone.approve

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

internal class `PhoneApprovePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `PhoneApproveView$$State`()
}
