package ru.brirolor.auth.common

import ru.brirolor.auth.entity.TotpError

/**
 * Base type for converting a failed TOTP request's exception into a TotpError.
 */
internal abstract class TotpErrorFactory {

    abstract fun fromException(exception: Throwable): TotpError
}
