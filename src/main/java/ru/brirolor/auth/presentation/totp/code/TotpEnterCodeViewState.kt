/*
 * Buffers and forwards calls meant for the code-entry view. Each override wraps its arguments in a
 * command and hands it to viewCommands.beforeApply, so the strategy can queue it. If no view is
 * attached it returns early, and the command waits to be replayed when one attaches. Otherwise it
 * calls every attached view and then afterApply, which drops one-execution commands from the
 * queue. The three setters use add-to-end-single, so only their latest value survives; errors,
 * keyboard, navigation and messages use one-execution.
 */
package ru.brirolor.auth.presentation.totp.code

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.brirolor.auth.presentation.Screens
import ru.brirolor.auth.presentation.login.AuthError

/**
 * Implements the view interface itself, so the presenter can call it whether or not a real view is
 * attached.
 */
class `TotpEnterCodeView$$State` : MvpViewState<TotpEnterCodeView>(),
    TotpEnterCodeView {

    override fun setLoadingVisible(visible: Boolean) {
        val command = SetLoadingVisibleCommand(visible)
        // beforeApply must run before the hasNotView check; otherwise a call made while detached
        // would be lost instead of replayed.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setLoadingVisible(visible) }

        // afterApply runs only after views were called; under add-to-end-single the command stays
        // queued for the next attach.
        viewCommands.afterApply(command)
    }

    override fun setSubmitTotpCodeEnabled(enabled: Boolean) {
        val command = SetSubmitTotpCodeEnabledCommand(enabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setSubmitTotpCodeEnabled(enabled) }

        viewCommands.afterApply(command)
    }

    /**
     * A null errorResId is queued like any other value, so a later null replaces an earlier error
     * id for replay.
     */
    override fun setCodeError(errorResId: Int?) {
        val command = SetCodeErrorCommand(errorResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setCodeError(errorResId) }

        viewCommands.afterApply(command)
    }

    /**
     * Hiding the keyboard is one-execution: a request made while detached runs once on the next
     * attach and is then dropped.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.hideKeyboard() }

        viewCommands.afterApply(command)
    }

    override fun setError(authError: AuthError) {
        val command = SetErrorCommand(authError)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setError(authError) }

        viewCommands.afterApply(command)
    }

    /**
     * Navigation is one-execution, so a pending navigation is carried out only once even if the
     * view attaches repeatedly.
     */
    override fun navigateTo(screen: Screens, withArg: Any?) {
        val command = NavigateToCommand(screen, withArg)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.navigateTo(screen, withArg) }

        viewCommands.afterApply(command)
    }

    override fun newRootScreen(screen: Screens) {
        val command = NewRootScreenCommand(screen)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.newRootScreen(screen) }

        viewCommands.afterApply(command)
    }

    override fun navigateReplaceTo(screen: Screens, withArg: Any?) {
        val command = NavigateReplaceToCommand(screen, withArg)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.navigateReplaceTo(screen, withArg) }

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
     * The tag string identifies the command to the strategy. Add-to-end-single removes any earlier
     * queued command with the same tag before adding this one, e.g. calls with true then false
     * leave only false queued.
     */
    inner class SetLoadingVisibleCommand(val visible: Boolean) :
        ViewCommand<TotpEnterCodeView>(
            "setLoadingVisible",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: TotpEnterCodeView) {
            mvpView.setLoadingVisible(visible)
        }
    }

    inner class SetSubmitTotpCodeEnabledCommand(val enabled: Boolean) :
        ViewCommand<TotpEnterCodeView>(
            "setSubmitTotpCodeEnabled",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: TotpEnterCodeView) {
            mvpView.setSubmitTotpCodeEnabled(enabled)
        }
    }

    inner class SetCodeErrorCommand(val errorResId: Int?) :
        ViewCommand<TotpEnterCodeView>(
            "setCodeError",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: TotpEnterCodeView) {
            mvpView.setCodeError(errorResId)
        }
    }

    inner class HideKeyboardCommand :
        ViewCommand<TotpEnterCodeView>(
            "hideKeyboard",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: TotpEnterCodeView) {
            mvpView.hideKeyboard()
        }
    }

    /**
     * Keeping authError in the command lets it reach a view that attaches after the error
     * occurred.
     */
    inner class SetErrorCommand(val authError: AuthError) :
        ViewCommand<TotpEnterCodeView>(
            "setError",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: TotpEnterCodeView) {
            mvpView.setError(authError)
        }
    }

    inner class NavigateToCommand(val screen: Screens, val withArg: Any?) :
        ViewCommand<TotpEnterCodeView>(
            "navigateTo",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: TotpEnterCodeView) {
            mvpView.navigateTo(screen, withArg)
        }
    }

    inner class NewRootScreenCommand(val screen: Screens) :
        ViewCommand<TotpEnterCodeView>(
            "newRootScreen",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: TotpEnterCodeView) {
            mvpView.newRootScreen(screen)
        }
    }

    /**
     * Differs from NavigateToCommand only in the view method it replays.
     */
    inner class NavigateReplaceToCommand(val screen: Screens, val withArg: Any?) :
        ViewCommand<TotpEnterCodeView>(
            "navigateReplaceTo",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: TotpEnterCodeView) {
            mvpView.navigateReplaceTo(screen, withArg)
        }
    }

    inner class ShowMessageCommand(val messageId: Int) :
        ViewCommand<TotpEnterCodeView>(
            "showMessage",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: TotpEnterCodeView) {
            mvpView.showMessage(messageId)
        }
    }
}
