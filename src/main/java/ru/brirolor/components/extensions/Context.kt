/*
 * Forces Russian onto a context whenever the system locale's language differs, also making it the
 * JVM default locale, and returns a context built from the resulting configuration.
 */
package ru.brirolor.components.extensions

import android.content.Context
import android.os.Build

import java.util.Locale

/**
Применить локаль "ru", если язык системной локали отличается
 */
fun Context.setLocale(): Context {
    val locale = "ru"
    val configuration = resources.configuration
    val systemLocale = configuration.systemLocale
    if (locale.isNotEmpty() && systemLocale.language != locale) {
        val newLocale = Locale(locale)
        Locale.setDefault(newLocale)
        // Android N and later take the locale through setLocale, earlier versions only through the
        // deprecated field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            configuration.setLocale(newLocale)
        else
            @Suppress("DEPRECATION")
            configuration.locale = newLocale
    }
    // A new context is returned even when the language already matched.
    return createConfigurationContext(configuration)
}
