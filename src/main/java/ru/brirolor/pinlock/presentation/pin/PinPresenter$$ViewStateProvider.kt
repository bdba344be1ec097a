/*
 * Hands Moxy a new PinView$$State to queue PinPresenter's view commands.
 */
package ru.brirolor.pinlock.presentation.pin

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PinPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `PinView$$State`()
}
