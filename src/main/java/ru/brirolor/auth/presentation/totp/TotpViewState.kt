/*
 * Sits between the presenter and any attached TotpView views. Each call wraps its arguments in a
 * command, records it in viewCommands by its strategy, applies it to every attached view, and then
 * reports it as applied. With no view attached, the call returns after recording, so the command
 * waits and replays on the next attach if its strategy keeps it. AddToEndSingle keeps only the
 * newest command per method name, while OneExecution commands are dropped once they have run.
 */
package ru.brirolor.auth.presentation.totp

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.brirolor.auth.presentation.Screens

/**
 * Records each TotpView call as a command and replays it to views that attach later, by its
 * strategy.
 */
internal class `TotpView$$State` : MvpViewState<TotpView>(), TotpView {

    override fun setPushExpirationTime(expirationTimeSec: Long) {
        val command = SetPushExpirationTimeCommand(expirationTimeSec)
        // Recording comes before the view check, so a call made while no view is attached is not
        // lost.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        // Every attached view gets the call, not just one of them.
        for (view in views) { view.setPushExpirationTime(expirationTimeSec) }

        // afterApply keeps an AddToEndSingle command, so a view that attaches later still gets the
        // latest expiry value.
        viewCommands.afterApply(command)
    }

    override fun setPushExpirationTimerVisible(visible: Boolean) {
        val command = SetPushExpirationTimerVisibleCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) { view.setPushExpirationTimerVisible(visible) }

        viewCommands.afterApply(command)
    }

    override fun setRepeatPushVisible(visible: Boolean) {
        val command = SetRepeatPushVisibleCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) { view.setRepeatPushVisible(visible) }

        viewCommands.afterApply(command)
    }

    override fun setLoadingVisible(visible: Boolean) {
        val command = SetLoadingVisibleCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) { view.setLoadingVisible(visible) }

        viewCommands.afterApply(command)
    }

    override fun setError(titleResId: Int, messageResId: Int) {
        val command = SetErrorCommand(titleResId, messageResId)
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so this one-shot error stays queued until an attaching
        // view runs it.
        if (hasNotView()) return

        for (view in views) { view.setError(titleResId, messageResId) }

        viewCommands.afterApply(command)
    }

    /**
     * One-shot, so a reattached view does not open the same screen a second time.
     */
    override fun navigateTo(screen: Screens, argument: Any?) {
        val command = NavigateToCommand(screen, argument)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) { view.navigateTo(screen, argument) }

        viewCommands.afterApply(command)
    }

    override fun newRootScreen(screen: Screens) {
        val command = NewRootScreenCommand(screen)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) { view.newRootScreen(screen) }

        viewCommands.afterApply(command)
    }

    override fun navigateReplaceTo(screen: Screens, argument: Any?) {
        val command = NavigateReplaceToCommand(screen, argument)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) { view.navigateReplaceTo(screen, argument) }

        viewCommands.afterApply(command)
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) { view.hideKeyboard() }

        viewCommands.afterApply(command)
    }

    override fun showMessage(messageId: Int) {
        val command = ShowMessageCommand(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) { view.showMessage(messageId) }

        viewCommands.afterApply(command)
    }

    /**
     * Command names are the method names, and AddToEndSingle uses them to replace older entries. A
     * later setPushExpirationTime(30) drops a queued one carrying 45.
     */
    inner class SetPushExpirationTimeCommand(val expirationTimeSec: Long) :
        ViewCommand<TotpView>("setPushExpirationTime", AddToEndSingleStrategy::class.java) {
        /**
         * Replay to a newly attached view goes through apply; live calls above invoke the view
         * directly.
         */
        override fun apply(mvpView: TotpView) {
            mvpView.setPushExpirationTime(expirationTimeSec)
        }
    }

    inner class SetPushExpirationTimerVisibleCommand(val visible: Boolean) :
        ViewCommand<TotpView>("setPushExpirationTimerVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TotpView) {
            mvpView.setPushExpirationTimerVisible(visible)
        }
    }

    inner class SetRepeatPushVisibleCommand(val visible: Boolean) :
        ViewCommand<TotpView>("setRepeatPushVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TotpView) {
            mvpView.setRepeatPushVisible(visible)
        }
    }

    /**
     * Loading visibility replays, so a view recreated mid-request still shows the loading state.
     */
    inner class SetLoadingVisibleCommand(val visible: Boolean) :
        ViewCommand<TotpView>("setLoadingVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TotpView) {
            mvpView.setLoadingVisible(visible)
        }
    }

    /**
     * Keeps both resource ids so the queued command shows the same title and message whenever it
     * finally runs.
     */
    inner class SetErrorCommand(val titleResId: Int, val messageResId: Int) :
        ViewCommand<TotpView>("setError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TotpView) {
            mvpView.setError(titleResId, messageResId)
        }
    }

    inner class NavigateToCommand(val screen: Screens, val argument: Any?) :
        ViewCommand<TotpView>("navigateTo", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TotpView) {
            mvpView.navigateTo(screen, argument)
        }
    }

    inner class NewRootScreenCommand(val screen: Screens) :
        ViewCommand<TotpView>("newRootScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TotpView) {
            mvpView.newRootScreen(screen)
        }
    }

    inner class NavigateReplaceToCommand(val screen: Screens, val argument: Any?) :
        ViewCommand<TotpView>("navigateReplaceTo", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TotpView) {
            mvpView.navigateReplaceTo(screen, argument)
        }
    }

    inner class HideKeyboardCommand :
        ViewCommand<TotpView>("hideKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TotpView) {
            mvpView.hideKeyboard()
        }
    }

    /**
     * A message sent while no view is attached appears once, on the next attach.
     */
    inner class ShowMessageCommand(val messageId: Int) :
        ViewCommand<TotpView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TotpView) {
            mvpView.showMessage(messageId)
        }
    }
}
