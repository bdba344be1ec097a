package ru.brirolor.pinlock.presentation.common

import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

import java.util.concurrent.TimeUnit

/**
 * Вибро.
 *
 * @property vibrator системный сервис вибро
 */
internal class PinVibrator(private val vibrator: Vibrator) {

    fun vibrate() {
        // The duration is 400 ms.
        val duration = TimeUnit.MILLISECONDS.convert(400, TimeUnit.MILLISECONDS)
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // An amplitude of -1 is VibrationEffect.DEFAULT_AMPLITUDE.
                vibrator.vibrate(VibrationEffect.createOneShot(duration, -1))
            } else {
                @Suppress("DEPRECATION")
                vibrator.vibrate(duration)
            }
        } catch (throwable: Throwable) {
            // A vibration failure is only logged, so PIN entry is never interrupted.
            throwable.printStackTrace()
        }
    }

}
