/*
 * Keeps the PIN in encoded form and checks an entry by encoding it the same way and comparing it
 * with the stored string, so saving and checking must use one encoder.
 */
package ru.brirolor.pinlock.interactor

import ru.brirolor.pinlock.PinExpiration
import ru.brirolor.pinlock.repository.PinRepository

class PinInteractor (
    val pinEncoder: SimplePinEncoder,
    val pinRepository: PinRepository,
    val pinExpiration: PinExpiration?,

    ) {
    companion object {
        private const val PIN_ACTIVE = "ru_brirolor_pinlock_pin_active"
    }

    fun isPinMatch(pin: String) = pinEncoder.encode(pin) == pinRepository.storage.getString()

    fun setPin(pin: String) = pinRepository.storage.putString(pinEncoder.encode(pin))

    fun setPinActive(isActive: Boolean) = pinRepository.storage.putBoolean(PIN_ACTIVE, isActive)

    fun setPinLastOnline() {
        pinRepository.pinLastOnline = System.currentTimeMillis()
    }

    fun unsetPinLastOnline() {
        // With zero, abs(now - 0) is the current epoch time, far above the expiration, so the next
        // tracked activity start asks for the PIN.
        pinRepository.pinLastOnline = 0
    }
}
