/*
 * Moxy view state for TotpBanView. Each method wraps its arguments in a command, records it in
 * viewCommands, and then forwards the call to every attached view. The command's strategy decides
 * what is kept for views that attach later. Navigation, keyboard and message commands use
 * OneExecutionStateStrategy, so they are delivered once. setEnterEnabled and setBanExpiredTime use
 * AddToEndSingleStrategy, so only the latest call of each survives and is replayed on attach.
 */
package ru.brirolor.auth.presentation.totp.ban

import moxy.MvpView
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.brirolor.auth.presentation.Screens

/**
 * Implements both the view-state container and the view interface, so the presenter calls it as if
 * it were the view.
 */
class `TotpBanView$$State` : MvpViewState<TotpBanView>(), TotpBanView {

    /**
     * The tag "navigateReplaceTo" names this command in the queue; the strategy class decides how
     * it is kept.
     */
    inner class NavigateReplaceToCommand(val screen: Screens, val context: Any?) :
        ViewCommand<TotpBanView>("navigateReplaceTo", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TotpBanView) {
            mvpView.navigateReplaceTo(screen, context)
        }
    }

    override fun navigateReplaceTo(screen: Screens, context: Any?) {
        val command = NavigateReplaceToCommand(screen, context)
        // The command is recorded before the view check, so a call made while no view is attached
        // is still queued and runs when a view attaches.
        viewCommands.beforeApply(command)

        // With no view, the command stays queued and afterApply is skipped, so a one-execution
        // command is not discarded before any view has received it.
        if (hasNotView()) return

        for (view in views) {
            view.navigateReplaceTo(screen, context)
        }

        // After delivery the strategy may prune the queue, for example dropping a one-execution
        // command so that it is not replayed on reattach.
        viewCommands.afterApply(command)
    }

    inner class NavigateToCommand(val screen: Screens, val context: Any?) :
        ViewCommand<TotpBanView>("navigateTo", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TotpBanView) {
            mvpView.navigateTo(screen, context)
        }
    }

    override fun navigateTo(screen: Screens, context: Any?) {
        val command = NavigateToCommand(screen, context)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.navigateTo(screen, context)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Under AddToEndSingleStrategy, a new setEnterEnabled call replaces the previous one, so a
     * reattached view sees only the last enabled flag.
     */
    inner class SetEnterEnabledCommand(val enabled: Boolean) :
        ViewCommand<TotpBanView>("setEnterEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TotpBanView) {
            mvpView.setEnterEnabled(enabled)
        }
    }

    override fun setEnterEnabled(enabled: Boolean) {
        val command = SetEnterEnabledCommand(enabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setEnterEnabled(enabled)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The field is named banExpiredTime while the interface parameter is banEndedAt; the value
     * passes through unchanged.
     */
    inner class SetBanExpiredTimeCommand(val banExpiredTime: Long) :
        ViewCommand<TotpBanView>("setBanExpiredTime", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TotpBanView) {
            mvpView.setBanExpiredTime(banExpiredTime)
        }
    }

    override fun setBanExpiredTime(banEndedAt: Long) {
        val command = SetBanExpiredTimeCommand(banEndedAt)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setBanExpiredTime(banEndedAt)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Resetting the root is one-shot, so a recreated view does not redo the navigation.
     */
    inner class NewRootScreenCommand(val screen: Screens) :
        ViewCommand<TotpBanView>("newRootScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TotpBanView) {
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

    inner class HideKeyboardCommand :
        ViewCommand<TotpBanView>("hideKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TotpBanView) {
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
     * Messages are one-shot, so a rotated or reattached screen does not show the same message
     * again.
     */
    inner class ShowMessageCommand(val messageId: Int) :
        ViewCommand<TotpBanView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TotpBanView) {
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
