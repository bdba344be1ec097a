/*
 * Holds date helpers for the chat: two shared Russian-locale formatters, a truncation to the start
 * of the day, and a time formatter that is created anew on each call.
 */
package ru.brirolor.chat.extensions

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Day separator of the message list, e.g. "5 марта". Main thread only, as DateFormat is not thread safe. */
val dMMFormat: DateFormat = SimpleDateFormat("d MMMM", Locale("ru"))

/** Date and time of an attachment, e.g. "05.03.2024 14:07". */
val fullFormat: DateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale("ru"))

/** The start of this date's day, in the default time zone. */
fun Date.truncateTime(): Date = Calendar.getInstance().apply {
    // getInstance starts at the current moment, so the date is assigned before the fields are
    // zeroed. For example, 5 March 14:07:33.120 becomes 5 March 00:00:00.000.
    time = this@truncateTime
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}.time

/** The time of a message bubble, e.g. "14:07". */
fun Date.formatTime(): String = SimpleDateFormat("HH:mm", Locale("ru")).format(this)
