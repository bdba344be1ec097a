/*
 * Declares what LoginByPhonePresenter can tell the phone-login screen. By default each call is
 * kept as latest-only view state, while setError is a one-shot event.
 */
package ru.brirolor.auth.presentation.phone.login

import androidx.annotation.StringRes

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.brirolor.auth.presentation.base.BaseView
import ru.brirolor.auth.presentation.login.AuthError

@StateStrategyType(AddToEndSingleStrategy::class)
interface LoginByPhoneView: BaseView {
    /**
     * Takes a string resource id, or null, which the presenter sends on every edit of the number.
     */
    fun showPhoneError(@StringRes phoneErrorId: Int?)
    fun setAuthoriseEnabled(enabled: Boolean)
    fun setLoadingVisible(visible: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setError(error: AuthError)
}
