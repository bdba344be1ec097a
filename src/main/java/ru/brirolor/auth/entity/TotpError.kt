/*
 * Classifies TOTP authorization failures. Each case takes the causing throwable, and the
 * too-many-attempts case also carries an optional ban end time.
 */
package ru.brirolor.auth.entity

import org.threeten.bp.OffsetDateTime

sealed class TotpError {
    // Ошибка авторизации из-за TOTP кода
    class IncorrectTotpCode(throwable: Throwable) : TotpError()
    class PushAlreadySent(throwable: Throwable) : TotpError()
    class TooManyIncorrectAttempts(throwable: Throwable, val banEndedAt: OffsetDateTime?) : TotpError()
    class UserNotSubscribed(throwable: Throwable) : TotpError()
    class Unknown(throwable: Throwable) : TotpError()
}
