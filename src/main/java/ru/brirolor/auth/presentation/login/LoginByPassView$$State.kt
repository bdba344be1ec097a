/*
 * Sits between LoginByPassPresenter and its screen: each LoginByPassView method wraps its
 * arguments in a ViewCommand, records it in viewCommands and then forwards the call to every
 * attached view. The strategy of each command decides what is kept for views that attach later:
 * AddToEndSingle keeps only the latest command of its kind, so a re-created screen gets back its
 * enabled, autofill, loading and dialog state, while OneExecution commands are kept only until
 * delivered once. When no view is attached a method returns right after recording, leaving its
 * command queued for the next view.
 */
package ru.brirolor.auth.presentation.login

import moxy.MvpView
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.brirolor.auth.presentation.Screens

internal class `LoginByPassView$$State` : MvpViewState<LoginByPassView>(), LoginByPassView {
    inner class HideKeyboardCommand :
        ViewCommand<LoginByPassView>("hideKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LoginByPassView) {
            view.hideKeyboard()
        }
    }

    /**
     * Holds the argument until a view receives it, so a PhoneApproveFlow or TotpContext from the
     * presenter is not lost.
     */
    inner class NavigateToCommand(
        private val screen: Screens, private val argument: Any?
    ) : ViewCommand<LoginByPassView>(
        "navigateTo",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: LoginByPassView) {
            view.navigateTo(
                screen, argument
            )
        }
    }

    inner class ShowMessageCommand(
        private val message: Int
    ) : ViewCommand<LoginByPassView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LoginByPassView) {
            view.showMessage(message)
        }
    }

    /**
     * Uses AddToEndSingle, so the last dialog request is replayed each time a view attaches.
     */
    inner class ShowUnknownFactorDialogCommand :
        ViewCommand<LoginByPassView>(
            "showUnknownFactorDialog",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: LoginByPassView) {
            view.showUnknownFactorDialog()
        }
    }

    /**
     * Only the latest enabled value survives in the queue.
     */
    inner class SetAuthorizationEnabledCommand(
        private val isEnabled: Boolean
    ) : ViewCommand<LoginByPassView>(
        "setAuthorizationEnabled",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: LoginByPassView) {
            view.setAuthorizationEnabled(isEnabled)
        }
    }

    inner class SetAutofillEnabledCommand(
        private val isEnabled: Boolean
    ) : ViewCommand<LoginByPassView>(
        "setAutofillEnabled",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: LoginByPassView) {
            view.setAutofillEnabled(isEnabled)
        }
    }

    inner class SetLoadingVisibleCommand(
        private val isVisible: Boolean
    ) : ViewCommand<LoginByPassView>("setLoadingVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LoginByPassView) {
            view.setLoadingVisible(isVisible)
        }
    }

    /**
     * One-shot, so an error already shown is not shown again to a view that attaches later.
     */
    inner class SetErrorCommand(
        private val error: AuthError
    ) : ViewCommand<LoginByPassView>("setError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LoginByPassView) {
            view.setError(error)
        }
    }

    override fun hideKeyboard() {
        val viewCommand: ViewCommand<LoginByPassView> = HideKeyboardCommand()
        // Recording happens before the view check so the command is not lost when nothing is
        // attached.
        viewCommands.beforeApply(viewCommand)
        // With no view, afterApply is skipped, so a one-shot command stays queued and runs when a
        // view attaches.
        if (hasNotView()) return
        // Calls each view directly rather than through the command's apply.
        for (view in views) {
            view.hideKeyboard()
        }
        // For a one-shot strategy this drops the delivered command; AddToEndSingle keeps it for
        // replay.
        viewCommands.afterApply(viewCommand)
    }

    /**
     * If the result arrives while no view is attached, the navigation waits and happens once on
     * the next attach.
     */
    override fun navigateTo(screen: Screens, argument: Any?) {
        val viewCommand: ViewCommand<LoginByPassView> = NavigateToCommand(screen, argument)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        for (view in views) {
            view.navigateTo(screen, argument)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * setCredentials may call this on each input change; true, false, true leaves one command
     * holding true.
     */
    override fun setAuthorizationEnabled(isEnabled: Boolean) {
        val viewCommand: ViewCommand<LoginByPassView> = SetAuthorizationEnabledCommand(isEnabled)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        for (view in views) {
            view.setAuthorizationEnabled(isEnabled)
        }
        viewCommands.afterApply(viewCommand)
    }

    override fun setAutofillEnabled(isEnabled: Boolean) {
        val viewCommand: ViewCommand<LoginByPassView> = SetAutofillEnabledCommand(isEnabled)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        for (view in views) {
            view.setAutofillEnabled(isEnabled)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * authorize sends true on subscribe and false after terminate; the second replaces the first,
     * so a re-created view sees loading off.
     */
    override fun setLoadingVisible(isVisible: Boolean) {
        val viewCommand: ViewCommand<LoginByPassView> = SetLoadingVisibleCommand(isVisible)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        for (view in views) {
            view.setLoadingVisible(isVisible)
        }
        viewCommands.afterApply(viewCommand)
    }

    override fun showMessage(message: Int) {
        val viewCommand: ViewCommand<LoginByPassView> = ShowMessageCommand(message)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        for (view in views) {
            view.showMessage(message)
        }
        viewCommands.afterApply(viewCommand)
    }

    override fun showUnknownFactorDialog() {
        val viewCommand: ViewCommand<LoginByPassView> = ShowUnknownFactorDialogCommand()
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        for (view in views) {
            view.showUnknownFactorDialog()
        }
        viewCommands.afterApply(viewCommand)
    }

    override fun setError(error: AuthError) {
        val viewCommand: ViewCommand<LoginByPassView> = SetErrorCommand(error)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        for (view in views) {
            view.setError(error)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Commands for BaseView's navigation calls, both one-shot so a screen change is not repeated
     * on re-attach.
     */
    inner class NewRootScreenCommand(
        private val screen: Screens
    ) : ViewCommand<LoginByPassView>("newRootScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LoginByPassView) {
            view.newRootScreen(screen)
        }
    }

    inner class NavigateReplaceToCommand(
        private val screen: Screens, private val argument: Any?
    ) : ViewCommand<LoginByPassView>("navigateReplaceTo", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LoginByPassView) {
            view.navigateReplaceTo(screen, argument)
        }
    }

    override fun newRootScreen(screen: Screens) {
        val viewCommand: ViewCommand<LoginByPassView> = NewRootScreenCommand(screen)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        for (view in views) {
            view.newRootScreen(screen)
        }
        viewCommands.afterApply(viewCommand)
    }

    override fun navigateReplaceTo(screen: Screens, argument: Any?) {
        val viewCommand: ViewCommand<LoginByPassView> = NavigateReplaceToCommand(screen, argument)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        for (view in views) {
            view.navigateReplaceTo(screen, argument)
        }
        viewCommands.afterApply(viewCommand)
    }
}
