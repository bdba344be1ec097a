/*
 * Turns every PhoneApproveView call into a command object, forwards it to each attached view, and
 * keeps a queue that Moxy's MvpViewState replays when a view attaches. Each method runs in the
 * same order: build the command, let its strategy update the queue in beforeApply, stop if no view
 * is attached, apply the call to all views, then let the strategy finish in afterApply. Each
 * command carries a tag equal to its method name and a strategy class. AddToEndSingleStrategy
 * keeps only the newest command per tag, while OneExecutionStateStrategy drops a command once it
 * has been applied.
 */
package ru.brirolor.auth.presentation.phone.approve

import androidx.annotation.StringRes

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.brirolor.auth.presentation.Screens
import ru.brirolor.auth.presentation.login.AuthError

class `PhoneApproveView$$State` : MvpViewState<PhoneApproveView>(), PhoneApproveView {

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        // beforeApply runs before the view check, so the command is queued even when nothing is
        // attached.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so a one-shot command stays queued until a view
        // attaches and receives it.
        if (hasNotView()) return

        // Every attached view receives the call, not just the most recent one.
        for (view in views) { view.hideKeyboard() }

        // Under OneExecutionStateStrategy this removes the command now that the views have
        // received it. Under AddToEndSingleStrategy the latest value stays queued for replay.
        viewCommands.afterApply(command)
    }

    override fun navigateTo(screenAlias: Screens, data: Any?) {
        val command = NavigateToCommand(screenAlias, data)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) { view.navigateTo(screenAlias, data) }

        viewCommands.afterApply(command)
    }

    override fun newRootScreen(screenAlias: Screens) {
        val command = NewRootScreenCommand(screenAlias)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) { view.newRootScreen(screenAlias) }

        viewCommands.afterApply(command)
    }

    override fun navigateReplaceTo(screenAlias: Screens, data: Any?) {
        val command = NavigateReplaceToCommand(screenAlias, data)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) { view.navigateReplaceTo(screenAlias, data) }

        viewCommands.afterApply(command)
    }

    override fun showMessage(textResId: Int) {
        val command = ShowMessageCommand(textResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) { view.showMessage(textResId) }

        viewCommands.afterApply(command)
    }

    /**
     * The command uses AddToEndSingleStrategy, the interface default, so a view that reattaches
     * after this call shows the dialog again.
     */
    override fun showUnsupportedFactorDialog() {
        val command = ShowUnsupportedFactorDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) { view.showUnsupportedFactorDialog() }

        viewCommands.afterApply(command)
    }

    override fun setDescriptionPhoneNumber(phoneNumber: String) {
        val command = SetDescriptionPhoneNumberCommand(phoneNumber)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) { view.setDescriptionPhoneNumber(phoneNumber) }

        viewCommands.afterApply(command)
    }

    override fun setRepeatCountdownVisible(visible: Boolean) {
        val command = SetRepeatCountdownVisibleCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) { view.setRepeatCountdownVisible(visible) }

        viewCommands.afterApply(command)
    }

    /**
     * Countdown ticks share one tag and replace each other. After ticks "0:59" and then "0:58",
     * only "0:58" is replayed to a reattached view.
     */
    override fun setRepeatCountdownTime(timeText: String) {
        val command = SetRepeatCountdownTimeCommand(timeText)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) { view.setRepeatCountdownTime(timeText) }

        viewCommands.afterApply(command)
    }

    override fun setRepeatCodeVisible(visible: Boolean) {
        val command = SetRepeatCodeVisibleCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) { view.setRepeatCodeVisible(visible) }

        viewCommands.afterApply(command)
    }

    /**
     * The length is only forwarded. No bounds check happens here, so zero or negative values reach
     * the view unchanged.
     */
    override fun setCodeMaxLength(codeMaxLength: Int) {
        val command = SetCodeMaxLengthCommand(codeMaxLength)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) { view.setCodeMaxLength(codeMaxLength) }

        viewCommands.afterApply(command)
    }

    /**
     * Example: setLoadingVisible(true) followed by setLoadingVisible(false) while detached leaves
     * only the false command, so the view attaches with loading hidden.
     */
    override fun setLoadingVisible(visible: Boolean) {
        val command = SetLoadingVisibleCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) { view.setLoadingVisible(visible) }

        viewCommands.afterApply(command)
    }

    /**
     * A null messageResId is queued like any other value. It replaces an earlier error, so the
     * cleared state is what gets replayed.
     */
    override fun setCodeError(@StringRes messageResId: Int?) {
        val command = SetCodeErrorCommand(messageResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) { view.setCodeError(messageResId) }

        viewCommands.afterApply(command)
    }

    /**
     * With no view attached, the error waits in the queue and is shown once on the next attach.
     * afterApply then removes it.
     */
    override fun setError(authError: AuthError) {
        val command = SetErrorCommand(authError)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) { view.setError(authError) }

        viewCommands.afterApply(command)
    }

    /**
     * Each inner command stores the call's arguments and repeats the same view method in apply.
     * The string argument is the tag that strategies match on.
     */
    inner class HideKeyboardCommand :
        ViewCommand<PhoneApproveView>("hideKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PhoneApproveView) {
            view.hideKeyboard()
        }
    }

    inner class NewRootScreenCommand(val screenAlias: Screens) :
        ViewCommand<PhoneApproveView>("newRootScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PhoneApproveView) {
            view.newRootScreen(screenAlias)
        }
    }

    /**
     * Navigation commands run once, so reattaching to this state does not navigate again.
     */
    inner class NavigateToCommand(val screenAlias: Screens, val data: Any?) :
        ViewCommand<PhoneApproveView>("navigateTo", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PhoneApproveView) {
            view.navigateTo(screenAlias, data)
        }
    }

    inner class NavigateReplaceToCommand(val screenAlias: Screens, val data: Any?) :
        ViewCommand<PhoneApproveView>("navigateReplaceTo", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PhoneApproveView) {
            view.navigateReplaceTo(screenAlias, data)
        }
    }

    inner class ShowMessageCommand(val textResId: Int) :
        ViewCommand<PhoneApproveView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PhoneApproveView) {
            view.showMessage(textResId)
        }
    }

    inner class ShowUnsupportedFactorDialogCommand :
        ViewCommand<PhoneApproveView>("showUnsupportedFactorDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PhoneApproveView) {
            view.showUnsupportedFactorDialog()
        }
    }

    inner class SetDescriptionPhoneNumberCommand(val phoneNumber: String) :
        ViewCommand<PhoneApproveView>("setDescriptionPhoneNumber", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PhoneApproveView) {
            view.setDescriptionPhoneNumber(phoneNumber)
        }
    }

    inner class SetRepeatCountdownVisibleCommand(val visible: Boolean) :
        ViewCommand<PhoneApproveView>("setRepeatCountdownVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PhoneApproveView) {
            view.setRepeatCountdownVisible(visible)
        }
    }

    inner class SetRepeatCountdownTimeCommand(val timeText: String) :
        ViewCommand<PhoneApproveView>("setRepeatCountdownTime", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PhoneApproveView) {
            view.setRepeatCountdownTime(timeText)
        }
    }

    inner class SetRepeatCodeVisibleCommand(val visible: Boolean) :
        ViewCommand<PhoneApproveView>("setRepeatCodeVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PhoneApproveView) {
            view.setRepeatCodeVisible(visible)
        }
    }

    inner class SetCodeMaxLengthCommand(val codeMaxLength: Int) :
        ViewCommand<PhoneApproveView>("setCodeMaxLength", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PhoneApproveView) {
            view.setCodeMaxLength(codeMaxLength)
        }
    }

    inner class SetLoadingVisibleCommand(val visible: Boolean) :
        ViewCommand<PhoneApproveView>("setLoadingVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PhoneApproveView) {
            view.setLoadingVisible(visible)
        }
    }

    /**
     * A null messageResId is passed through to the view unchanged.
     */
    inner class SetCodeErrorCommand(val messageResId: Int?) :
        ViewCommand<PhoneApproveView>("setCodeError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PhoneApproveView) {
            view.setCodeError(messageResId)
        }
    }

    /**
     * Matches the OneExecutionStateStrategy that the interface declares on setError.
     */
    inner class SetErrorCommand(val authError: AuthError) :
        ViewCommand<PhoneApproveView>("setError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PhoneApproveView) {
            view.setError(authError)
        }
    }
}
