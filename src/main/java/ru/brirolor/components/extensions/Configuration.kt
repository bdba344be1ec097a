package ru.brirolor.components.extensions

import android.content.res.Configuration
import android.os.Build
import java.util.Locale

/**
 * Основная локаль конфигурации
 */
val Configuration.systemLocale: Locale
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) locales[0] else @Suppress("DEPRECATION") locale
