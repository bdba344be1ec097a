/*
 * Queues and forwards the refuse view's calls. Each override records a command through
 * viewCommands.beforeApply and stops if no view is attached. Otherwise it calls every attached
 * view and then afterApply. All five commands use one-execution, so each call reaches a view once,
 * either immediately or on the next attach, and is then dropped rather than replayed on later
 * reattaches.
 */
package ru.brirolor.auth.presentation.totp.refuse

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.brirolor.auth.presentation.Screens

class `TotpRefuseView$$State` : MvpViewState<TotpRefuseView>(), TotpRefuseView {

    override fun navigateTo(screen: Screens, withArg: Any?) {
        val command = NavigateToCommand(screen, withArg)
        viewCommands.beforeApply(command)

        // Returning before afterApply leaves the command queued, which lets a navigation requested
        // while detached still happen.
        if (hasNotView()) return

        views.forEach { it.navigateTo(screen, withArg) }

        viewCommands.afterApply(command)
    }

    /**
     * The fragment's click handlers end up here. Two quick taps queue two commands, since
     * one-execution does not merge commands with the same tag.
     */
    override fun navigateReplaceTo(screen: Screens, withArg: Any?) {
        val command = NavigateReplaceToCommand(screen, withArg)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.navigateReplaceTo(screen, withArg) }

        viewCommands.afterApply(command)
    }

    override fun newRootScreen(screen: Screens) {
        val command = NewRootScreenCommand(screen)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.newRootScreen(screen) }

        viewCommands.afterApply(command)
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.hideKeyboard() }

        viewCommands.afterApply(command)
    }

    override fun showMessage(messageId: Int) {
        val command = ShowMessageCommand(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showMessage(messageId) }

        viewCommands.afterApply(command)
    }

    /**
     * The tag and strategy class passed here decide how beforeApply and afterApply treat the
     * command in the queue.
     */
    inner class NavigateReplaceToCommand(val screen: Screens, val withArg: Any?) :
        ViewCommand<TotpRefuseView>(
            "navigateReplaceTo",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: TotpRefuseView) {
            mvpView.navigateReplaceTo(screen, withArg)
        }
    }

    inner class NavigateToCommand(val screen: Screens, val withArg: Any?) :
        ViewCommand<TotpRefuseView>(
            "navigateTo",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: TotpRefuseView) {
            mvpView.navigateTo(screen, withArg)
        }
    }

    /**
     * Holds only the target screen; unlike the other navigation commands it carries no argument.
     */
    inner class NewRootScreenCommand(val screen: Screens) :
        ViewCommand<TotpRefuseView>(
            "newRootScreen",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: TotpRefuseView) {
            mvpView.newRootScreen(screen)
        }
    }

    /**
     * Carries no data, so every queued instance replays the same hideKeyboard call.
     */
    inner class HideKeyboardCommand :
        ViewCommand<TotpRefuseView>(
            "hideKeyboard",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: TotpRefuseView) {
            mvpView.hideKeyboard()
        }
    }

    inner class ShowMessageCommand(val messageId: Int) :
        ViewCommand<TotpRefuseView>(
            "showMessage",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: TotpRefuseView) {
            mvpView.showMessage(messageId)
        }
    }
}
