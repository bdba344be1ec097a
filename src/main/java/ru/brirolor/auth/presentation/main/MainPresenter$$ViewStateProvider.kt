/*
 * Supplies MainPresenter's view state as a new MainView$$State on every getViewState call.
 */
package ru.brirolor.auth.presentation.main

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

internal class `MainPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `MainView$$State`()
}
