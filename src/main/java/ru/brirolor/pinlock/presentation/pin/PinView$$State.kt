/*
 * Stands in for PinView as PinPresenter's viewState: each call is wrapped in a command, handed to
 * the command queue, then run on every attached view. Moxy's strategies decide what the queue
 * keeps: AddToEndSingleStrategy keeps only the latest command with the same tag and replays it on
 * each attach, while OneExecutionStateStrategy drops a command after it runs once. Calls made with
 * no view attached stay queued until the next attach, so the order of calls in the presenter
 * carries over to the view.
 */
package ru.brirolor.pinlock.presentation.pin

import moxy.MvpView
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

internal class `PinView$$State` : MvpViewState<PinView>(), PinView {

    override fun setTitle(titleText: Int) {
        val command = SetTitleCommand(titleText)
        // beforeApply runs before the no-view check, so the command is queued even when nothing is
        // attached; the same order holds in every method below.
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, which leaves a one-shot command queued to run on the
        // next attach.
        if (hasNotView()) return
        for (view in views) {
            view.setTitle(titleText)
        }
        // afterApply lets the strategy keep or drop the command now that the views have run it; a
        // one-shot command is removed here.
        viewCommands.afterApply(command)
    }

    override fun setForgotAvailable(available: Boolean) {
        val command = SetForgotAvailableCommand(available)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setForgotAvailable(available)
        }
        viewCommands.afterApply(command)
    }

    override fun setBackNavigationAvailable(available: Boolean) {
        val command = SetBackNavigationAvailableCommand(available)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setBackNavigationAvailable(available)
        }
        viewCommands.afterApply(command)
    }

    override fun setPinLength(length: Int) {
        val command = SetPinLengthCommand(length)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setPinLength(length)
        }
        viewCommands.afterApply(command)
    }

    override fun setPinValue(pin: String) {
        val command = SetPinValueCommand(pin)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setPinValue(pin)
        }
        viewCommands.afterApply(command)
    }

    override fun setPinWrong(animateIndicators: Boolean, vibrate: Boolean) {
        val command = SetPinWrongCommand(animateIndicators, vibrate)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setPinWrong(animateIndicators, vibrate)
        }
        viewCommands.afterApply(command)
    }

    override fun unsetPinValue() {
        val command = UnsetPinValueCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.unsetPinValue()
        }
        viewCommands.afterApply(command)
    }

    override fun navigateHome() {
        val command = NavigateHomeCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.navigateHome()
        }
        viewCommands.afterApply(command)
    }

    override fun navigateBack() {
        val command = NavigateBackCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.navigateBack()
        }
        viewCommands.afterApply(command)
    }

    /**
     * PinPresenter sends this on each attach, and sends false just before detaching, while the
     * view is still attached.
     */
    override fun setBiometricActive(isActive: Boolean) {
        val command = SetBiometricActiveCommand(isActive)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setBiometricActive(isActive)
        }
        viewCommands.afterApply(command)

    }

    override fun showBiometricConfiguration() {
        val command = ShowBiometricConfigurationCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showBiometricConfiguration()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Keyed by the tag "setTitle", so a new title replaces any queued one and only the last is
     * replayed; after onPinWrongValue's error title and its delayed reset, a reattached view sees
     * only the reset title.
     */
    inner class SetTitleCommand(val resId: Int) : ViewCommand<PinView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PinView) {
            (view as PinView).setTitle(resId)
        }
    }

    inner class SetForgotAvailableCommand(val value: Boolean) : ViewCommand<PinView>("setForgotAvailable", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PinView) {
            (view as PinView).setForgotAvailable(value)
        }
    }

    inner class SetBackNavigationAvailableCommand(val value: Boolean) : ViewCommand<PinView>("setBackNavigationAvailable", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PinView) {
            (view as PinView).setBackNavigationAvailable(value)
        }
    }

    /**
     * The presenter sends the length once in onFirstViewAttach; because the command is kept and
     * replayed, it reaches every view attached afterwards.
     */
    inner class SetPinLengthCommand(val value: Int) : ViewCommand<PinView>("setPinLength", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PinView) {
            (view as PinView).setPinLength(value)
        }
    }

    /**
     * One-shot: a recreated view does not get the typed PIN back.
     */
    inner class SetPinValueCommand(val value: String) : ViewCommand<PinView>("setPinValue", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PinView) {
            (view as PinView).setPinValue(value)
        }
    }

    /**
     * Fires once, so the error shake and vibration are not repeated when a view reattaches.
     */
    inner class SetPinWrongCommand(val animate: Boolean, val vibrate: Boolean) : ViewCommand<PinView>("setPinWrong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PinView) {
            (view as PinView).setPinWrong(animate, vibrate)
        }
    }

    inner class UnsetPinValueCommand : ViewCommand<PinView>("unsetPinValue", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PinView) {
            (view as PinView).unsetPinValue()
        }
    }

    inner class NavigateHomeCommand : ViewCommand<PinView>("navigateHome", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PinView) {
            (view as PinView).navigateHome()
        }
    }

    /**
     * Runs once; if no view is attached when onBiometricConfigured calls it, it waits for the next
     * attach.
     */
    inner class NavigateBackCommand : ViewCommand<PinView>("navigateBack", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PinView) {
            (view as PinView).navigateBack()
        }
    }

    inner class SetBiometricActiveCommand(val value: Boolean) : ViewCommand<PinView>("setBiometricActive", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PinView) {
            (view as PinView).setBiometricActive(value)
        }
    }

    /**
     * Unlike the other one-shot actions, this one is kept and replayed, so each later attach shows
     * the biometric setup again.
     */
    inner class ShowBiometricConfigurationCommand : ViewCommand<PinView>("showBiometricConfiguration", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PinView) {
            (view as PinView).showBiometricConfiguration()
        }
    }
}
