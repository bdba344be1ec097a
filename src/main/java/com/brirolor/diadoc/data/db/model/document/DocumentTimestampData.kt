/*
 * Holds three optional moments, each an OffsetDateTime that keeps its UTC offset.
 */
package com.brirolor.diadoc.data.db.model.document

import org.threeten.bp.OffsetDateTime

data class DocumentTimestampData(
    val sentAt: OffsetDateTime?,
    val createdAt: OffsetDateTime?,
    val deliveredAt: OffsetDateTime?
)
