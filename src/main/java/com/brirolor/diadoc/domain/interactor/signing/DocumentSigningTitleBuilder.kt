/*
 * Holds a resource provider and a date formatter as public properties, built once per instance,
 * for callers building signing titles.
 */
package com.brirolor.diadoc.domain.interactor.signing

import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeFormatterBuilder

import ru.brirolor.components.environment.ResourceProvider

class DocumentSigningTitleBuilder(
    val resourceProvider: ResourceProvider
) {

    /**
     * Pattern gives zero-padded two-digit day and month and a four-digit year, separated by dots.
     */
    val dateFormatter: DateTimeFormatter = DateTimeFormatterBuilder()
        .appendPattern("dd.MM.yyyy")
        .toFormatter()
}
