/*
 * Wraps resource ids or text into SnackbarMessage values and hands them to the dispatcher.
 * showMessage is an alias for the resource-id snackbar.
 */
package ru.brirolor.messenger

import androidx.annotation.StringRes

/**
 * Отправка сообщений пользователю из любого слоя, без ссылки на экран
 */
class Messenger(val dispatcher: MessageDispatcher) {

    fun showSnackbar(@StringRes resId: Int) = dispatcher.dispatch(SnackbarMessage(MessageResource.Id(resId)))

    fun showSnackbar(text: String) = dispatcher.dispatch(SnackbarMessage(MessageResource.Text(text)))

    fun showMessage(@StringRes resId: Int) = showSnackbar(resId)
}
