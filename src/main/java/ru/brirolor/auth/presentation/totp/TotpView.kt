/*
 * Declares what the TOTP presenter drives: expiry time, timer and repeat visibility, loading and
 * errors, plus the navigation, keyboard and message calls inherited from BaseView.
 */
package ru.brirolor.auth.presentation.totp

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.brirolor.auth.presentation.base.BaseView

/**
 * The push-confirmation screen. Only the latest call of each method is replayed; errors run once.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
internal interface TotpView : BaseView {

    fun setPushExpirationTime(expirationTimeSec: Long)

    fun setPushExpirationTimerVisible(visible: Boolean)

    fun setRepeatPushVisible(visible: Boolean)

    fun setLoadingVisible(visible: Boolean)

    /**
     * Takes a title and a message resource id, shown once and not replayed when a view attaches
     * again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setError(titleResId: Int, messageResId: Int)
}
