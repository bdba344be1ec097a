/*
 * Adapts BiometricPrompt's authentication callback to a smaller Callback interface. AuthCallback
 * receives the prompt's events, reduces the integer error codes to a few AuthenticationError
 * categories and forwards each event to the wrapped callback. The error text and the
 * authentication result are dropped on the way.
 */
package ru.brirolor.pinlock.presentation.common

import androidx.biometric.BiometricPrompt

class PinBiometricManager {

    interface Callback {

        fun onAuthenticationError(authenticationError: AuthenticationError)

        fun onAuthenticationFailed()

        fun onAuthenticationSucceeded()
    }

    enum class AuthenticationError {
        Common,
        UserCanceled,
        Lockout,
        Canceled,
        Unavailable
    }

    /**
     * Обёртка над коллбеком для преобразования кодов ошибок BiometricPrompt
     */
    class AuthCallback(val proxyCallback: Callback) : BiometricPrompt.AuthenticationCallback() {
        /**
         * Collapses BiometricPrompt error codes into AuthenticationError; any code not listed maps
         * to Common.
         */
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            val authenticationError = when (errorCode) {
                // Hardware absent or unavailable, nothing enrolled or no device credential:
                // biometric authentication cannot proceed on this device.
                BiometricPrompt.ERROR_HW_UNAVAILABLE,
                BiometricPrompt.ERROR_HW_NOT_PRESENT,
                BiometricPrompt.ERROR_NO_BIOMETRICS,
                BiometricPrompt.ERROR_NO_DEVICE_CREDENTIAL -> AuthenticationError.Unavailable

                BiometricPrompt.ERROR_CANCELED -> AuthenticationError.Canceled
                // A press on the negative button counts as the user cancelling. ERROR_CANCELED,
                // raised without a user action, stays apart as Canceled.
                BiometricPrompt.ERROR_USER_CANCELED,
                BiometricPrompt.ERROR_NEGATIVE_BUTTON -> AuthenticationError.UserCanceled

                BiometricPrompt.ERROR_LOCKOUT,
                BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> AuthenticationError.Lockout
                else -> AuthenticationError.Common
            }
            proxyCallback.onAuthenticationError(authenticationError)
        }

        /**
         * Fires when a valid biometric is not recognised. The prompt stays open, so this is
         * reported apart from errors.
         */
        override fun onAuthenticationFailed() = proxyCallback.onAuthenticationFailed()

        /**
         * The AuthenticationResult, including any CryptoObject, is discarded, so listeners only
         * learn that authentication succeeded.
         */
        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) = proxyCallback.onAuthenticationSucceeded()
    }
}
