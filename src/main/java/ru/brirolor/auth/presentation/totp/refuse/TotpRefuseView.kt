/*
 * Declares no methods of its own, so this view offers only what BaseView declares.
 */
package ru.brirolor.auth.presentation.totp.refuse

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.brirolor.auth.presentation.base.BaseView

@StateStrategyType(AddToEndSingleStrategy::class)
interface TotpRefuseView : BaseView {
}
