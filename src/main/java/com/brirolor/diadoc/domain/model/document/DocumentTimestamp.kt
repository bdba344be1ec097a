/*
 * Three optional ThreeTenBP OffsetDateTime moments: sent, created and delivered.
 */
package com.brirolor.diadoc.domain.model.document

import org.threeten.bp.OffsetDateTime

data class DocumentTimestamp(
    val sentAt: OffsetDateTime?,
    val createdAt: OffsetDateTime?,
    val deliveredAt: OffsetDateTime?
)
