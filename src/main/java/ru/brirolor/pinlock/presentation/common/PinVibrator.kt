/*
 * Vibrates once for 400 ms through the given system Vibrator, using VibrationEffect from API 26
 * and the older duration call below that; any exception is printed and swallowed so the caller
 * keeps running.
 */
package ru.brirolor.pinlock.presentation.common

import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator


/**
 * Вибро.
 *
 * @property vibrator системный сервис вибро
 */
internal class PinVibrator(private val vibrator: Vibrator) {

    fun vibrate() {
        val duration = 400L
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                @Suppress("DEPRECATION")
                vibrator.vibrate(duration)
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

}
