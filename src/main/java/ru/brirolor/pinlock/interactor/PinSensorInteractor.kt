/*
 * Reports biometric support as true only when BiometricManager.canAuthenticate() returns
 * BIOMETRIC_SUCCESS for the application context.
 */
package ru.brirolor.pinlock.interactor

import android.app.Application
import androidx.biometric.BiometricManager
import ru.brirolor.pinlock.repository.PinSettingsRepository

class PinSensorInteractor (
    val context: Application,
    val pinSettingsRepository: PinSettingsRepository
) {
    fun isBiometricSupported() =
        BiometricManager
            .from(context)
            .canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS

}
