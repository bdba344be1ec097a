/*
 * Holds a reduced document summary: its key, title, path and status, the same optional totals and
 * corrections as DocumentAggregate, and nullable creation and delivery timestamps with offsets.
 * For power of attorney it holds a status value, where DocumentAggregate holds a checking object.
 */
package com.brirolor.diadoc.domain.model.document.aggregate

import com.brirolor.diadoc.domain.model.document.DocumentKey
import com.brirolor.diadoc.features.document.details.domain.PowerOfAttorneyCheckingStatus
import org.threeten.bp.OffsetDateTime

data class DocumentAggregateLight(
    val key: DocumentKey,
    val title: String,
    val path: DocumentAggregatePath,
    val totalSum: CurrencyValue?,
    val totalVat: CurrencyValue?,
    val creationDate: OffsetDateTime?,
    val deliveredDate: OffsetDateTime?,
    val correctionInc: CurrencyValue?,
    val correctionDec: CurrencyValue?,
    val correctionVatInc: CurrencyValue?,
    val correctionVatDec: CurrencyValue?,
    val status: DocumentAggregateStatus,
    val powerOfAttorneyCheckingStatus: PowerOfAttorneyCheckingStatus?
)
