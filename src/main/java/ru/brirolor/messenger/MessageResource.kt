/*
 * A message carries either literal text or a string resource id. Id resolves only when a Context
 * is supplied at display time.
 */
package ru.brirolor.messenger

import android.content.Context
import androidx.annotation.StringRes

/**
 * Источник текста сообщения
 */
sealed class MessageResource {

    abstract fun getText(context: Context): String

    data class Text(val text: String) : MessageResource() {
        override fun getText(context: Context) = text
    }

    data class Id(@StringRes val resId: Int) : MessageResource() {
        override fun getText(context: Context): String = context.getString(resId)
    }
}
