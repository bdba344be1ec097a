package ru.brirolor.pinlock.presentation

import android.app.Activity
import android.app.Application
import android.os.Bundle
import kotlin.math.abs
import kotlin.reflect.KClass
import ru.brirolor.pinlock.PinMode
import ru.brirolor.pinlock.interactor.PinInteractor
import ru.brirolor.pinlock.presentation.pin.PinActivity

/**
 * Tracks all activities which needed to show PIN Lock if
 * PIN is enabled and the time without PIN Lock is expired
 */
internal class PinActivityCallbacks(
        private val pinInteractor: PinInteractor,

    /**
     * Classes for tracking activities
     */
    private val trackActivities: Set<KClass<*>>
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        // Only exact classes listed in trackActivities pass. Every other activity is ignored here.
        if (!trackActivities.contains(activity::class)) return

        // PIN is required when it is active, stored and the last online time has expired
        val pinExpiration = pinInteractor.pinExpiration
        val storage = pinInteractor.pinRepository.storage
        // Every condition must hold. For example, with 180000 ms, a restart 179999 ms after the
        // last tracked pause skips the PIN, but 180000 ms shows it. abs makes a clock moved
        // backwards count as elapsed time.
        val isPinNeeded = pinExpiration != null &&
                storage.getBoolean("ru_brirolor_pinlock_pin_active") &&
                storage.contains("ru_brirolor_pinlock_pin") &&
                abs(System.currentTimeMillis() - pinInteractor.pinRepository.pinLastOnline) >= pinExpiration.milliseconds

        if (isPinNeeded) {
            activity.startActivity(
                PinActivity.getStartIntent(
                    context = activity,
                    mode = PinMode.CHECK,
                    options = null
                )
            )
        }
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
        if (!trackActivities.contains(activity::class)) return

        // Stamps the time on every tracked pause, so expiry counts from leaving the last tracked
        // screen.
        pinInteractor.setPinLastOnline()
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
