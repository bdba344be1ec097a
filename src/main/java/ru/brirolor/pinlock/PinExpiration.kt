package ru.brirolor.pinlock

import java.util.concurrent.TimeUnit

/**
 * Time for requesting for PIN-code again
 *
 * Set to 3 minutes
 */
class PinExpiration {
    /**
     * 3 minutes converts to 180000 milliseconds.
     */
    val milliseconds: Long =
                TimeUnit.MILLISECONDS.convert(3, TimeUnit.MINUTES)
}
