/*
 * Declares the screen calls that RestorePasswordPresenter makes. Their Moxy strategy annotations
 * decide how the generated view state keeps each call for replay.
 */
package ru.brirolor.auth.presentation.restore

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.brirolor.auth.presentation.base.BaseView
import ru.brirolor.auth.presentation.login.AuthError

@StateStrategyType(AddToEndSingleStrategy::class)
interface RestorePasswordView : BaseView {

    fun setEmailError(emailError: Int?)
    fun setRestoreEnabled(enabled: Boolean)
    fun setLoadingVisible(visible: Boolean)
    fun showPasswordRestoredSuccess(email: String)
    fun setBackNavigationEnabled(enabled: Boolean)

    /**
     * Overrides the interface default so that an error reaches a view once rather than being
     * replayed when it reattaches.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setError(error: AuthError)

}
