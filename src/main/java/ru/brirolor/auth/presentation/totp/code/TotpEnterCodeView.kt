/*
 * Declares what the code-entry screen can be told to show. Setters inherit add-to-end-single, so
 * only their latest call is kept.
 */
package ru.brirolor.auth.presentation.totp.code

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.brirolor.auth.presentation.base.BaseView
import ru.brirolor.auth.presentation.login.AuthError

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface TotpEnterCodeView : BaseView {

    fun setCodeError(errorResId: Int?)

    /**
     * Overrides the interface-wide strategy, so an error is delivered once and not replayed on
     * reattach.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun setError(authError: AuthError)

    fun setLoadingVisible(visible: Boolean)

    fun setSubmitTotpCodeEnabled(enabled: Boolean)
}
