/*
 * Supplies the restore-password presenter with a new RestorePasswordView$$State, the queue that
 * all its view calls pass through.
 */
package ru.brirolor.auth.presentation.restore

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `RestorePasswordPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> =
        `RestorePasswordView$$State`()
}
