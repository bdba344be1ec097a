/*
 * Contract a presenter drives during phone-code approval: code limits and errors, the shown
 * number, loading and the resend countdown. By default each call keeps only its latest value for
 * replay to a reattached view.
 */
package ru.brirolor.auth.presentation.phone.approve

import androidx.annotation.StringRes

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.brirolor.auth.presentation.base.BaseView
import ru.brirolor.auth.presentation.login.AuthError

@StateStrategyType(AddToEndSingleStrategy::class)
interface PhoneApproveView : BaseView {

    fun setCodeError(@StringRes messageResId: Int?)
    fun setCodeMaxLength(codeMaxLength: Int)
    fun setDescriptionPhoneNumber(phoneNumber: String)
    fun setLoadingVisible(visible: Boolean)
    fun setRepeatCodeVisible(visible: Boolean)
    fun setRepeatCountdownTime(timeText: String)
    fun setRepeatCountdownVisible(visible: Boolean)
    fun showUnsupportedFactorDialog()

    /**
     * Delivered once and not replayed on a later reattach.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setError(authError: AuthError)
}
