package ru.brirolor.auth.presentation.auth

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.brirolor.auth.config.AuthHelpCallback
import ru.brirolor.auth.presentation.base.BaseView

/**
 * By default only the latest call of each method is kept and replayed. Help clicks are delivered
 * once.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface AuthView : BaseView {

    // Показать или удалить кнопки в зависимости от передаваемого сета для этого экрана
    fun setModesAvailable(setEmailPassword: Boolean, setPhone: Boolean, supportButton: Boolean)

    // Вызвать колбэк с текущей Activity экрана
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onHelpClicked(callback: AuthHelpCallback?)
}
