/*
 * Records every AuthView call and dispatches it to the attached views. Each method wraps its
 * arguments in a command and passes it to viewCommands.beforeApply so the strategy can store it.
 * It then calls the same method on each attached view and finally reports afterApply. When no view
 * is attached the method returns right after beforeApply, so a stored command can later be
 * replayed through its apply. setModesAvailable uses AddToEndSingleStrategy, and every other call
 * here uses OneExecutionStateStrategy.
 */
package ru.brirolor.auth.presentation.auth

import moxy.MvpView
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.brirolor.auth.config.AuthHelpCallback
import ru.brirolor.auth.presentation.Screens

class `AuthView$$State` : MvpViewState<AuthView>(), AuthView {

    /**
     * Keeps the screen and argument so the call can be replayed later; the strategy class named
     * here decides how long the command stays stored.
     */
    inner class NavigateToCommand(val screen: Screens, val argument: Any?) :
        ViewCommand<AuthView>(
            "navigateTo",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: AuthView) {
            mvpView.navigateTo(screen, argument)
        }
    }

    override fun navigateTo(screen: Screens, argument: Any?) {
        val command =
            NavigateToCommand(
                screen,
                argument
            )
        // Registered before the views are checked, so a call made while no view is attached is
        // still kept by the strategy.
        viewCommands.beforeApply(command)

        // Skipping afterApply here leaves a one-execution command pending until a view attaches
        // and runs it.
        if (hasNotView()) return

        for (view in views) {
            view.navigateTo(screen, argument)
        }

        // Lets the one-execution strategy drop the command now that the attached views have run
        // it.
        viewCommands.afterApply(command)
    }

    inner class OnHelpClickedCommand(val callback: AuthHelpCallback?) :
        ViewCommand<AuthView>(
            "onHelpClicked",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: AuthView) {
            mvpView.onHelpClicked(callback)
        }
    }

    override fun onHelpClicked(callback: AuthHelpCallback?) {
        val command =
            OnHelpClickedCommand(
                callback
            )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.onHelpClicked(callback)
        }

        viewCommands.afterApply(command)
    }

    /**
     * With AddToEndSingleStrategy a new call replaces any earlier stored one of the same name. For
     * example, calls with (true, false, true) and then (true, true, true) leave only the second,
     * so a reattached view gets just the latest flags.
     */
    inner class SetModesAvailableCommand(
        val setEmailPassword: Boolean,
        val setPhone: Boolean,
        val supportButton: Boolean
    ) : ViewCommand<AuthView>(
        "setModesAvailable",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: AuthView) {
            mvpView.setModesAvailable(setEmailPassword, setPhone, supportButton)
        }
    }

    override fun setModesAvailable(setEmailPassword: Boolean, setPhone: Boolean, supportButton: Boolean) {
        val command =
            SetModesAvailableCommand(
                setEmailPassword,
                setPhone,
                supportButton
            )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setModesAvailable(setEmailPassword, setPhone, supportButton)
        }

        viewCommands.afterApply(command)
    }

    /**
     * BaseFragment accepts only Auth here, so replaying this command with any other screen throws
     * there.
     */
    inner class NewRootScreenCommand(val screen: Screens) :
        ViewCommand<AuthView>(
            "newRootScreen",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: AuthView) {
            mvpView.newRootScreen(screen)
        }
    }

    override fun newRootScreen(screen: Screens) {
        val command = NewRootScreenCommand(screen)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.newRootScreen(screen)
        }

        viewCommands.afterApply(command)
    }

    inner class NavigateReplaceToCommand(val screen: Screens, val argument: Any?) :
        ViewCommand<AuthView>(
            "navigateReplaceTo",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: AuthView) {
            mvpView.navigateReplaceTo(screen, argument)
        }
    }

    override fun navigateReplaceTo(screen: Screens, argument: Any?) {
        val command = NavigateReplaceToCommand(screen, argument)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.navigateReplaceTo(screen, argument)
        }

        viewCommands.afterApply(command)
    }

    inner class HideKeyboardCommand :
        ViewCommand<AuthView>(
            "hideKeyboard",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: AuthView) {
            mvpView.hideKeyboard()
        }
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideKeyboard()
        }

        viewCommands.afterApply(command)
    }

    /**
     * messageId is passed through unchanged; BaseFragment resolves it as a string resource.
     */
    inner class ShowMessageCommand(val messageId: Int) :
        ViewCommand<AuthView>(
            "showMessage",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: AuthView) {
            mvpView.showMessage(messageId)
        }
    }

    override fun showMessage(messageId: Int) {
        val command = ShowMessageCommand(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showMessage(messageId)
        }

        viewCommands.afterApply(command)
    }
}
