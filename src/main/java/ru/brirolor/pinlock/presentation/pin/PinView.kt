package ru.brirolor.pinlock.presentation.pin

import androidx.annotation.StringRes

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.brirolor.pinlock.presentation.base.BaseView

/**
 * PinView.
 *
 * View входа по PIN.
 *
 */
internal interface PinView : BaseView {

    /**
     * AddToEndSingleStrategy keeps only the last call of each method and replays it on reattach,
     * so the title, Forgot and back availability survive recreation.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setTitle(@StringRes titleText: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setForgotAvailable(available: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setBackNavigationAvailable(available: Boolean)

    /**
     * Replayed on reattach, so a view made again gets the length too. The OneExecutionStateStrategy
     * commands below run once and are then dropped. If no view is attached, they wait for the next
     * attach.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setPinLength(length: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setPinValue(pin: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setPinWrong(shake: Boolean, vibrate: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun unsetPinValue()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setBiometricActive(isActive: Boolean)

    /**
     * This is replayed on reattach until another command with the same name replaces it.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showBiometricConfiguration()

}
