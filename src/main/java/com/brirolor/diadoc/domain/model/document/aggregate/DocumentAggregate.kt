/*
 * Gathers one document's data into a single immutable value: its key, texts, totals, corrections,
 * status, actions, history and flags. Amounts, meta and the power-of-attorney check are nullable,
 * while status, direction and both lists must be set.
 */
package com.brirolor.diadoc.domain.model.document.aggregate

import com.brirolor.diadoc.data.db.model.document.status.PowerOfAttorneyChecking
import com.brirolor.diadoc.domain.model.document.DocumentDirection
import com.brirolor.diadoc.domain.model.document.DocumentKey

data class DocumentAggregate(
    val key: DocumentKey,
    val title: String,
    val caption: String,
    val totalSum: CurrencyValue?,
    val totalVat: CurrencyValue?,
    val correctionInc: CurrencyValue?,
    val correctionDec: CurrencyValue?,
    val correctionVatInc: CurrencyValue?,
    val correctionVatDec: CurrencyValue?,
    val meta: DocumentAggregateMeta?,
    val status: DocumentAggregateStatus,
    val actions: List<DocumentAggregateAction>,
    val history: List<DocumentAggregateHistory>,
    val isTest: Boolean,
    val direction: DocumentDirection,
    val isFormal: Boolean,
    val powerOfAttorneyChecking: PowerOfAttorneyChecking?
)
