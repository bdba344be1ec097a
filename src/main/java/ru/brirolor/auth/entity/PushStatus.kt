package ru.brirolor.auth.entity

/**
 * Only Confirmed and Refused end polling in ConclusivePushStatus; AwaitingConfirmation keeps it
 * going.
 */
sealed class PushStatus {
    object AwaitingConfirmation : PushStatus()

    // Подтверждено push сообщение, TOTP код может отсутствовать.
    data class Confirmed(val totpCode: String?) : PushStatus()

    object Refused : PushStatus()
}
