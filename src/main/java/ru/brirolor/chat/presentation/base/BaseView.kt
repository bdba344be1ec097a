package ru.brirolor.chat.presentation.base

import androidx.annotation.StringRes
import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.brirolor.chat.presentation.ChatScreen

/**
 * Every command uses OneExecutionStateStrategy. Moxy runs each one once on the attached view and
 * does not replay it when the view is recreated. So a message, toast or navigation happens only
 * once, not again after rotation.
 */
@Suppress("unused")
interface BaseView : MvpView {

    /**
     * Отображает текст сообщения с переданным ресурсом зранения текста [resId]
     * @param resId ресурс текста уведомления
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showMessage(@StringRes resId: Int)

    /**
     * Отображает текст сообщения с переданным ресурсом зранения текста [resId] и списком аргументов [args]
     * @param resId ресурс текста уведомления
     * @param args список параметров
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showMessage(@StringRes resId: Int, args: Array<Any>)

    /**
     * Отображает уведомление с текстовым содержанием с переданным ресурсом зранения текста [resId]
     * @param resId ресурс текста уведомления
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showToast(@StringRes resId: Int)

    /**
     * Выполняет навигацию в соответствии с переданным типом в [screen]
     * @param screen [ChatScreen] тип экрана, на который выполняется навигация
     * @param value дополнительный объект для открытия экрана
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun navigateScreen(screen: ChatScreen, value: Any?)

    /**
     * Оакрывается текущий экран - убирается со стека экранов
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun navigateBack()
}
