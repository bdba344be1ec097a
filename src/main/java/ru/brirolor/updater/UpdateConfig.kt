/*
 * Gathers what the updater needs at startup: the installed version code, the store page to open
 * for an update, storage for timestamps, and the environment. Everything is computed once in init.
 * The application and environment are kept as given, and the preferences are wrapped in
 * PreferencesStorage. The activity class and the handling flow are fixed values.
 */
package ru.brirolor.updater

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.os.Build

import androidx.core.content.pm.PackageInfoCompat

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

import kotlin.reflect.KClass

import ru.brirolor.preferences.IPreferences

class UpdateConfig(
    application: Application,
    storage: IPreferences,
    environment: UpdateEnvironment
) {

    class PreferencesStorage(private val preferences: IPreferences) : UpdateStorage {

        override fun putLong(key: String, value: Long) = preferences.putLong(key, value)

        override fun getLong(key: String): Long {
            // A key that was never written reads as 0, so a version with no saved postpone time
            // counts as postponed at epoch zero, and the wait is long over.
            return preferences.getLong(key, 0L)
        }
    }

    val application: Application
    val appVersion: Long
    val appUpdateUri: Uri
    val appActivityClass: KClass<out Activity>?
    val storage: UpdateStorage
    val handleFlow: HandleUpdateResult
    val environment: UpdateEnvironment

    init {
        // On API 28 and later the long version code is read, which also carries versionCodeMajor;
        // older releases have only the int versionCode, widened here.
        @Suppress("DEPRECATION") val versionCode =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                PackageInfoCompat.getLongVersionCode(
                    application.packageManager.getPackageInfo(application.packageName, 0)
                )
            } else {
                application.packageManager.getPackageInfo(application.packageName, 0).versionCode
                    .toLong()
            }
        val googlePlay = String.format(
            "https://play.google.com/store/apps/details?id=%s",
            application.packageName
        )
        val appGallery = String.format("https://appgallery.huawei.com/app/%s", AGC_APP_ID)
        // Google Play is used when Play services are available or when no AppGallery id is set;
        // only otherwise is the AppGallery page chosen.
        val updateUrl = with(GoogleApiAvailability.getInstance()) {
            when {
                isGooglePlayServicesAvailable(application) == ConnectionResult.SUCCESS -> googlePlay
                AGC_APP_ID.isEmpty() -> googlePlay
                else -> appGallery
            }
        }
        this.application = application
        appVersion = versionCode
        appUpdateUri = Uri.parse(updateUrl)
        // null makes UpdateLifecycleCallbacks track every activity instead of one class.
        appActivityClass = null
        this.storage = PreferencesStorage(storage)
        // Every instance gets ALWAYS_CHECK_ONLINE; no constructor argument changes it.
        handleFlow = HandleUpdateResult.ALWAYS_CHECK_ONLINE
        this.environment = environment
    }

    private companion object {
        const val AGC_APP_ID = "APP_GALLERY_APP_ID"
    }
}
