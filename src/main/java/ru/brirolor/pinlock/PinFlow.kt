package ru.brirolor.pinlock

import kotlin.reflect.KClass

/**
 * Defines PIN states according to user navigation through app
 */
sealed class PinFlow {

    /**
     * Activities specified in [Auto] constructor
     * will trigger [PinLifecycle] state updates
     *
     * @param trackActivities list of activities to track
     */
    class Auto(vararg trackActivities: KClass<*>) : PinFlow() {
        /**
         * Duplicate classes collapse into one entry. Lookups compare exact classes, so subclasses
         * of a listed activity are not tracked.
         */
        val trackActivities = trackActivities.toSet()
    }

    /**
     * You are responsible for triggering
     * [PinLifecycle] state updates
     */
    class Manual : PinFlow()

}
