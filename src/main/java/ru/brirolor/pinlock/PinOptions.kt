package ru.brirolor.pinlock

import java.io.Serializable

/**
 * Specifies Activity behavior when check started.
 */
class PinOptions(
    /**
     * Data attached to the PIN check
     */
    val transitionData: Serializable? = null,
    /**
     * If true, Activity can be closed with a "back" key
     */
    val isBackNavigationAvailable: Boolean = false,
) : Serializable
