/*
 * Reports business events and important errors to YandexMetrica. Business events go out by name
 * with their data map. Verbose, debug and info errors are dropped; others are normalised by the
 * log wrapper, filtered on its importance flag and sent as an error. That error is keyed by group
 * and subgroup, with a text body built from the message and the data entries.
 */
package com.brirolor.diadoc.log.tracker.impl

import android.util.Log

import com.brirolor.diadoc.log.common.Event
import com.brirolor.diadoc.log.error.LogWrapper
import com.brirolor.diadoc.log.tracker.ITracker
import com.yandex.metrica.YandexMetrica

class YandexTracker(
    val logWrapper: LogWrapper
) : ITracker {

    override fun setUserId(id: String) {
        YandexMetrica.setUserProfileID(id)
    }

    override fun trackEvent(event: Event) {
        when (event) {
            is Event.Business -> {
                // The event's data map is passed to YandexMetrica unchanged as the event
                // attributes.
                YandexMetrica.reportEvent(event.name, event.data)
            }
            is Event.Error -> {
                when(event.priority) {
                    Log.VERBOSE,
                    Log.DEBUG,
                    Log.INFO -> {
                        // Do not send this error to YM.
                        // These errors are not important, they are just logs
                        // which can (and may must) be sorted by logcat
                    }
                    else -> {
                        val data = logWrapper.of(
                            throwable = event.throwable,
                            priority = event.priority,
                            tag = event.tag,
                            message = event.message
                        )

                        // Unlike the priority filter, this gate depends on the wrapper's verdict,
                        // so an error priority alone does not guarantee a report.
                        if (!data.isImportant) {
                            return
                        }

                        // Reports are grouped only by these two names, so different messages of
                        // the same group and subgroup share one identifier.
                        val identifier = "Group: ${data.group.name}, subgroup: ${data.subgroup.name}"
                        val message = data.message
                        // Message on the first line, then one "key: value" line per data entry
                        val detailedMessage = StringBuilder().apply {
                            // A null or empty message is skipped, so the body starts with the data
                            // lines; for message "Timeout" and data {code=5} the body is
                            // "Timeout\ncode: 5\n".
                            if (!message.isNullOrEmpty()) {
                                append(message)
                                append('\n')
                            }
                            data.data.map { (key, value) -> "$key: $value" }.forEach {
                                append(it)
                                append('\n')
                            }
                        }.toString()
                        // The cause may be null and is passed as it is.
                        YandexMetrica.reportError(identifier, detailedMessage, data.cause)
                    }
                }
            }
        }
    }
}
