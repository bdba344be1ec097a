/*
 * Declares what the login presenter may ask of its screen on top of BaseView; calls keep only
 * their latest value for replay to a re-attached view, except setError, which is delivered once.
 */
package ru.brirolor.auth.presentation.login

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.brirolor.auth.presentation.base.BaseView

@StateStrategyType(AddToEndSingleStrategy::class)
internal interface LoginByPassView : BaseView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setError(error: AuthError)

    fun setAuthorizationEnabled(isEnabled: Boolean)

    fun setAutofillEnabled(isEnabled: Boolean)

    fun setLoadingVisible(isVisible: Boolean)

    fun showUnknownFactorDialog()

}
