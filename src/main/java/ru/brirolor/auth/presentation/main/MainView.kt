/*
 * Declares what MainPresenter can ask the activity to do; commands are kept for replay by default.
 */
package ru.brirolor.auth.presentation.main

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.brirolor.auth.config.AuthCallback

@StateStrategyType(value = AddToEndSingleStrategy::class)
internal interface MainView : MvpView {
    /**
     * Runs once, so a re-attached view does not invoke the callback or finish again.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun onAuthorizationSuccess(callback: AuthCallback)
}
