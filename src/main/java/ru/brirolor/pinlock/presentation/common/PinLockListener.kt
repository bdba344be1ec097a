package ru.brirolor.pinlock.presentation.common

import android.content.Context

/**
 * Receives keypad outcomes: a biometric request, a confirmed pin, or forgot pin.
 */
internal interface PinLockListener {

    /**
     * Вызывается, когда включен биометрия и нажата кнопка с отпечатком
     */
    fun onBiometric()

    /**
     * Вызывается, когда был введён pin и подтвержден
     */
    fun onComplete(pin: String)

    /**
     * Вызывается при нажатии на кнопку "Забыли pin"
     */
    fun onForgot(context: Context)
}
