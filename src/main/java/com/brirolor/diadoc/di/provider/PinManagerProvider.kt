/*
 * Builds the PIN lock manager. Its config uses automatic flow tied to MainActivity, storage in
 * protected preferences, a callback and a lifecycle hook. Both callbacks reach AuthDispatcher
 * through a Toothpick Lazy, so the dispatcher is only resolved when a callback first needs it. The
 * lifecycle hook keeps a weak reference to the resumed activity in the dispatcher and clears it on
 * pause. Forgetting the PIN logs the user out.
 */
package com.brirolor.diadoc.di.provider

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import com.brirolor.diadoc.presentation.common.AuthDispatcher
import com.brirolor.diadoc.presentation.main.MainActivity
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Provider
import ru.brirolor.pinlock.PinCallback
import ru.brirolor.pinlock.PinConfig
import ru.brirolor.pinlock.PinExpiration
import ru.brirolor.pinlock.PinFlow
import ru.brirolor.pinlock.PinLifecycle
import ru.brirolor.pinlock.PinManager
import ru.brirolor.preferences.ProtectedPreferences
import toothpick.Lazy

class PinManagerProvider @Inject constructor(
  private val application: Application,
  private val preferences: ProtectedPreferences,
  private val authDispatcher: Lazy<AuthDispatcher>
) : Provider<PinManager?> {

  /**
   * The flow is built first and fed into the config, and the config into the manager. A new
   * PinManager results from each call.
   */
  override fun get(): PinManager {
    return PinFlow.Auto(MainActivity::class).let { flow ->
      PinConfig(
        application = application,
        pinFlow = flow,
        storage = PinConfig.PreferencesStorage(preferences),
        callback = Callback(authDispatcher),
        lifecycle = Lifecycle(authDispatcher),
        expiration = PinExpiration()
      )
    }.let { config ->
      PinManager(config)
    }
  }

  private class Callback constructor(
    private val authDispatcher: Lazy<AuthDispatcher>
  ) : PinCallback {

    override fun onPinCheckComplete() {
      // do nothing
    }

    override fun onPinSetupComplete() {
      // do nothing
    }

    override fun onPinChangeComplete() {
      // do nothing
    }

    /**
     * The only callback with an effect: forgetting the PIN logs the user out, and the activity
     * argument is not used.
     */
    override fun onPinForgot(activity: AppCompatActivity) {
      authDispatcher.get().logout()
    }
  }

  private class Lifecycle constructor(
    private val authDispatcher: Lazy<AuthDispatcher>
  ) : PinLifecycle {
    override fun onCreated(activity: AppCompatActivity) {
      // do nothing
    }

    override fun onStarted(activity: AppCompatActivity) {
      // do nothing
    }

    override fun onResumed(activity: AppCompatActivity) {
      // A weak reference lets the dispatcher reach the visible activity without keeping it from
      // being garbage collected.
      authDispatcher.get().context = WeakReference(activity)
    }

    override fun onPaused(activity: AppCompatActivity) {
      // Cleared on pause, so the dispatcher holds an activity only between resume and pause.
      authDispatcher.get().context = null
    }

    override fun onStopped(activity: AppCompatActivity) {
      // do nothing
    }

    override fun onDestroyed(activity: AppCompatActivity) {
      // do nothing
    }
  }

}
