/*
 * Declares the calls every auth view shares. Navigation, keyboard and message calls run once and
 * are never replayed, while the methods of subinterfaces default to keeping only their latest
 * call.
 */
package ru.brirolor.auth.presentation.base

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.brirolor.auth.presentation.Screens

@StateStrategyType(AddToEndSingleStrategy::class)
interface BaseView : MvpView {

    /**
     * The type that argument must have depends on screen; BaseFragment casts it per screen.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun navigateTo(screen: Screens, argument: Any?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun newRootScreen(screen: Screens)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun navigateReplaceTo(screen: Screens, argument: Any?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideKeyboard()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMessage(messageId: Int)
}
