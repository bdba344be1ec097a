package com.brirolor.diadoc.log.common

/**
 * What the app reports to its trackers
 */
sealed class Event {

    /**
     * A user action, named as in AnalyticsEventNames, with its parameters.
     */
    class Business(val name: String, val data: Map<String, Any?>) : Event()

    /**
     * A logged error; [priority] is an android.util.Log level.
     */
    class Error(val throwable: Throwable?, val priority: Int, val tag: String?, val message: String) : Event()
}
