/*
 * Sits between the presenter and any attached LoginByPhoneView. Each view-method call becomes a
 * ViewCommand: it is first recorded in viewCommands, then applied directly to every attached view,
 * then passed to afterApply. With no view attached, the method returns right after recording, so
 * the command waits in the queue and is replayed through its apply method when a view attaches.
 * Field-state commands use AddToEndSingleStrategy, which keeps only the latest command per tag, so
 * a re-attached view gets the current error, button and loader state. One-off events use
 * OneExecutionStateStrategy and are dropped once they have reached a view.
 */
package ru.brirolor.auth.presentation.phone.login

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.brirolor.auth.presentation.Screens
import ru.brirolor.auth.presentation.login.AuthError

class `LoginByPhoneView$$State` : MvpViewState<LoginByPhoneView>(), LoginByPhoneView {

    /**
     * Recording comes before the view check, so a value set while detached still reaches the view
     * on attach; a null id is recorded like any other value and replaces an earlier one, since the
     * tag is shared.
     */
    override fun showPhoneError(phoneErrorId: Int?) {
        val command = ShowPhoneErrorCommand(phoneErrorId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) { view.showPhoneError(phoneErrorId) }
        viewCommands.afterApply(command)
    }

    /**
     * Only the latest flag stays queued. If setPhoneNumber sends false, true, false while
     * detached, only the final false is replayed.
     */
    override fun setAuthoriseEnabled(enabled: Boolean) {
        val command = SetAuthoriseEnabledCommand(enabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) { view.setAuthoriseEnabled(enabled) }
        viewCommands.afterApply(command)
    }

    /**
     * If the loader goes on and then off while detached, only off survives in the queue, so a view
     * attached after the request ended shows no loader.
     */
    override fun setLoadingVisible(visible: Boolean) {
        val command = SetLoadingVisibleCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) { view.setLoadingVisible(visible) }
        viewCommands.afterApply(command)
    }

    /**
     * Queued once. If a view is attached at call time, it gets the error there and afterApply
     * drops the command; otherwise the first view to attach gets it.
     */
    override fun setError(error: AuthError) {
        val command = SetErrorCommand(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) { view.setError(error) }
        viewCommands.afterApply(command)
    }

    /**
     * Uses the same one-shot handling as setError; the message id passes through unchanged.
     */
    override fun showMessage(messageId: Int) {
        val command = ShowMessageCommand(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) { view.showMessage(messageId) }
        viewCommands.afterApply(command)
    }

    /**
     * arg is Any?, so one command type serves every screen; because it runs only once, a view that
     * attaches again later does not repeat the navigation.
     */
    override fun navigateTo(screen: Screens, arg: Any?) {
        val command = NavigateToCommand(screen, arg)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) { view.navigateTo(screen, arg) }
        viewCommands.afterApply(command)
    }

    /**
     * The tag "showPhoneError" is what AddToEndSingleStrategy matches when it drops older
     * instances.
     */
    inner class ShowPhoneErrorCommand(
        private val phoneErrorId: Int?
    ) : ViewCommand<LoginByPhoneView>("showPhoneError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: LoginByPhoneView) {
            mvpView.showPhoneError(phoneErrorId)
        }
    }

    inner class SetAuthoriseEnabledCommand(
        private val enabled: Boolean
    ) : ViewCommand<LoginByPhoneView>("setAuthoriseEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: LoginByPhoneView) {
            mvpView.setAuthoriseEnabled(enabled)
        }
    }

    inner class SetLoadingVisibleCommand(
        private val visible: Boolean
    ) : ViewCommand<LoginByPhoneView>("setLoadingVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: LoginByPhoneView) {
            mvpView.setLoadingVisible(visible)
        }
    }

    inner class SetErrorCommand(
        private val error: AuthError
    ) : ViewCommand<LoginByPhoneView>("setError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LoginByPhoneView) {
            mvpView.setError(error)
        }
    }

    inner class ShowMessageCommand(
        private val messageId: Int
    ) : ViewCommand<LoginByPhoneView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LoginByPhoneView) {
            mvpView.showMessage(messageId)
        }
    }

    /**
     * Holds screen and arg until apply runs, possibly on a view that attaches later.
     */
    inner class NavigateToCommand(
        private val screen: Screens,
        private val arg: Any?
    ) : ViewCommand<LoginByPhoneView>("navigateTo", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LoginByPhoneView) {
            mvpView.navigateTo(screen, arg)
        }
    }

    /**
     * These three, like navigateTo and showMessage, are not declared in LoginByPhoneView itself;
     * they come through BaseView and share the one-shot handling.
     */
    override fun newRootScreen(screen: Screens) {
        val command = NewRootScreenCommand(screen)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) { view.newRootScreen(screen) }
        viewCommands.afterApply(command)
    }

    override fun navigateReplaceTo(screen: Screens, arg: Any?) {
        val command = NavigateReplaceToCommand(screen, arg)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) { view.navigateReplaceTo(screen, arg) }
        viewCommands.afterApply(command)
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) { view.hideKeyboard() }
        viewCommands.afterApply(command)
    }

    inner class NewRootScreenCommand(
        private val screen: Screens
    ) : ViewCommand<LoginByPhoneView>("newRootScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LoginByPhoneView) {
            mvpView.newRootScreen(screen)
        }
    }

    inner class NavigateReplaceToCommand(
        private val screen: Screens,
        private val arg: Any?
    ) : ViewCommand<LoginByPhoneView>("navigateReplaceTo", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LoginByPhoneView) {
            mvpView.navigateReplaceTo(screen, arg)
        }
    }

    /**
     * Carries no data, so all queued instances are alike, yet each one is still applied once.
     */
    inner class HideKeyboardCommand :
        ViewCommand<LoginByPhoneView>("hideKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LoginByPhoneView) {
            mvpView.hideKeyboard()
        }
    }
}
