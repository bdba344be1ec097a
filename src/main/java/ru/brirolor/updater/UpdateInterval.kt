/*
 * Turns a duration into whole seconds; 1500 milliseconds truncates to 1.
 */
package ru.brirolor.updater

import java.util.concurrent.TimeUnit

class UpdateInterval(duration: Long, timeUnit: TimeUnit) {
    val seconds: Long = TimeUnit.SECONDS.convert(duration, timeUnit)
}
