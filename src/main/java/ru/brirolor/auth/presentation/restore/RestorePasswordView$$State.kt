/*
 * Buffers every RestorePasswordView call as a Moxy ViewCommand and applies it to the attached
 * views, so calls the presenter makes while no view is attached are kept. Each method builds its
 * command, lets viewCommands record it with beforeApply, and returns if no view is attached.
 * Otherwise it calls the same method on each view and then runs afterApply. The strategy named in
 * each command decides what is kept. AddToEndSingleStrategy keeps only the latest command of that
 * type for replay when a view attaches again. OneExecutionStateStrategy drops a command once it
 * has been applied.
 */
package ru.brirolor.auth.presentation.restore

import moxy.MvpView
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.brirolor.auth.presentation.Screens
import ru.brirolor.auth.presentation.login.AuthError

class `RestorePasswordView$$State` : MvpViewState<RestorePasswordView>(), RestorePasswordView {

    /**
     * The command is recorded before the view check, so with no view the call waits in
     * viewCommands and runs when a view attaches. A null emailError is recorded too, so clearing
     * an error is replayed as well.
     */
    override fun setEmailError(emailError: Int?) {
        SetEmailErrorCommand(emailError).let { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.setEmailError(emailError) }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Only the latest enabled value stays in the queue, so a reattached view gets the current
     * button state rather than every toggle.
     */
    override fun setRestoreEnabled(enabled: Boolean) {
        SetRestoreEnabledCommand(enabled).let { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.setRestoreEnabled(enabled) }
            viewCommands.afterApply(command)
        }
    }

    /**
     * A true followed by a false replaces the earlier command, so a view that attaches after the
     * request ends sees only false.
     */
    override fun setLoadingVisible(visible: Boolean) {
        SetLoadingVisibleCommand(visible).let { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.setLoadingVisible(visible) }
            viewCommands.afterApply(command)
        }
    }

    /**
     * This command is kept for replay, so a recreated view shows the success state again with the
     * same email.
     */
    override fun showPasswordRestoredSuccess(email: String) {
        ShowPasswordRestoredSuccessCommand(email).let { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.showPasswordRestoredSuccess(email) }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Together with the success command, this keeps a recreated view from re-enabling back
     * navigation after a restore has succeeded.
     */
    override fun setBackNavigationEnabled(enabled: Boolean) {
        SetBackNavigationEnabledCommand(enabled).let { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.setBackNavigationEnabled(enabled) }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Its command uses OneExecutionStateStrategy, as the interface's method annotation asks, so an
     * error is delivered once and not again after a view is recreated.
     */
    override fun setError(error: AuthError) {
        SetErrorCommand(error).let { command ->
            viewCommands.beforeApply(command)
            // Returning here skips afterApply, so a one-execution command stays queued until a
            // view attaches and applies it.
            if (hasNotView()) return
            views.forEach { it.setError(error) }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Message, navigation and keyboard commands also use the one-execution strategy, so each
     * reaches a view once and is then dropped.
     */
    override fun showMessage(messageRes: Int) {
        ShowMessageCommand(messageRes).let { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.showMessage(messageRes) }
            viewCommands.afterApply(command)
        }
    }

    /**
     * argument is passed through unchanged and may be null.
     */
    override fun navigateTo(screen: Screens, argument: Any?) {
        NavigateToCommand(screen, argument).let { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.navigateTo(screen, argument) }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Like the other navigation calls, this is not replayed, so a recreated view does not navigate
     * a second time.
     */
    override fun newRootScreen(screen: Screens) {
        NewRootScreenCommand(screen).let { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.newRootScreen(screen) }
            viewCommands.afterApply(command)
        }
    }

    override fun navigateReplaceTo(screen: Screens, argument: Any?) {
        NavigateReplaceToCommand(screen, argument).let { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.navigateReplaceTo(screen, argument) }
            viewCommands.afterApply(command)
        }
    }

    override fun hideKeyboard() {
        HideKeyboardCommand().let { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.hideKeyboard() }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Each inner command stores its arguments, and its apply repeats the call on the view it is
     * given. The first constructor argument is a tag equal to the method name.
     */
    inner class SetEmailErrorCommand(val emailError: Int?) : ViewCommand<RestorePasswordView>(
        "setEmailError",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: RestorePasswordView) {
            mvpView.setEmailError(emailError)
        }
    }

    inner class SetRestoreEnabledCommand(val enabled: Boolean) : ViewCommand<RestorePasswordView>(
        "setRestoreEnabled",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: RestorePasswordView) {
            mvpView.setRestoreEnabled(enabled)
        }
    }

    inner class SetLoadingVisibleCommand(val visible: Boolean) : ViewCommand<RestorePasswordView>(
        "setLoadingVisible",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: RestorePasswordView) {
            mvpView.setLoadingVisible(visible)
        }
    }

    inner class ShowPasswordRestoredSuccessCommand(val email: String) : ViewCommand<RestorePasswordView>(
        "showPasswordRestoredSuccess",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: RestorePasswordView) {
            mvpView.showPasswordRestoredSuccess(email)
        }
    }

    inner class SetBackNavigationEnabledCommand(val enabled: Boolean) : ViewCommand<RestorePasswordView>(
        "setBackNavigationEnabled",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: RestorePasswordView) {
            mvpView.setBackNavigationEnabled(enabled)
        }
    }

    /**
     * Unlike the commands above, this one runs once and is removed after a view applies it.
     */
    inner class SetErrorCommand(val error: AuthError) : ViewCommand<RestorePasswordView>(
        "setError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RestorePasswordView) {
            mvpView.setError(error)
        }
    }

    inner class ShowMessageCommand(val messageRes: Int) : ViewCommand<RestorePasswordView>(
        "showMessage",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RestorePasswordView) {
            mvpView.showMessage(messageRes)
        }
    }

    inner class NavigateToCommand(val screen: Screens, val argument: Any?) : ViewCommand<RestorePasswordView>(
        "navigateTo",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RestorePasswordView) {
            mvpView.navigateTo(screen, argument)
        }
    }

    inner class NavigateReplaceToCommand(val screen: Screens, val argument: Any?) : ViewCommand<RestorePasswordView>(
        "navigateReplaceTo",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RestorePasswordView) {
            mvpView.navigateReplaceTo(screen, argument)
        }
    }

    inner class NewRootScreenCommand(val screen: Screens) : ViewCommand<RestorePasswordView>(
        "newRootScreen",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RestorePasswordView) {
            mvpView.newRootScreen(screen)
        }
    }

    /**
     * HideKeyboardCommand carries no data, so its apply simply repeats the call.
     */
    inner class HideKeyboardCommand : ViewCommand<RestorePasswordView>(
        "hideKeyboard",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RestorePasswordView) {
            mvpView.hideKeyboard()
        }
    }
}
