/*
 * Sits between MainPresenter and any attached MainView, recording each call as a command so Moxy
 * can replay it or drop it according to its strategy.
 */
package ru.brirolor.auth.presentation.main

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.brirolor.auth.config.AuthCallback

internal class `MainView$$State` : MvpViewState<MainView>(), MainView {
    // region MainView
    override fun onAuthorizationSuccess(callback: AuthCallback) {
        val command = OnAuthorizationSuccessCommand(callback)
        // The command is registered before the view check, so a call made while no view is
        // attached stays queued and is delivered on the next attach.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.onAuthorizationSuccess(callback)
        }
        // Lets the one-time strategy drop the command after delivery, so later attaches do not
        // receive it.
        viewCommands.afterApply(command)
    }
    // endregion

    inner class OnAuthorizationSuccessCommand(val callback: AuthCallback) : ViewCommand<MainView>(
        "onAuthorizationSuccess",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: MainView) {
            mvpView.onAuthorizationSuccess(callback)
        }
    }
}
