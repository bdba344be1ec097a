/*
 * Computes the string once, at construction. Its form is "<package>/<versionName> (Android
 * <release>; <manufacturer> <model>)", and it is read from the package manager and Build.
 */
package ru.brirolor.network

import android.app.Application
import android.os.Build

/**
 * User-Agent запросов приложения: имя и версия приложения, версия Android и устройство
 */
class UserAgentProvider(application: Application) {

    val userAgent: String = run {
        val packageInfo = application.packageManager.getPackageInfo(application.packageName, 0)
        "${application.packageName}/${packageInfo.versionName} " +
            "(Android ${Build.VERSION.RELEASE}; ${Build.MANUFACTURER} ${Build.MODEL})"
    }
}
