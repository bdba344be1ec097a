/*
 * Describes one history entry with its texts, an integer operation type, an optional icon resource
 * id and an optional chain type. It is a plain class, so equality is by reference.
 */
package com.brirolor.diadoc.domain.model.document.aggregate

import com.brirolor.diadoc.features.document.details.ChainType

class DocumentAggregateHistory(
    val caption: String,
    val comment: String,
    val description: String,
    val organization: String,
    val operationType: Int,
    val iconResourceId: Int?,
    val chainResourceId: ChainType?
)
