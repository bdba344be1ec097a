/*
 * Declares the TOTP ban screen's view commands; the class-level strategy keeps only each command's
 * latest call for replay.
 */
package ru.brirolor.auth.presentation.totp.ban

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.brirolor.auth.presentation.base.BaseView

@StateStrategyType(AddToEndSingleStrategy::class)
interface TotpBanView : BaseView {

    fun setEnterEnabled(enabled: Boolean)

    fun setBanExpiredTime(banEndedAt: Long)
}
