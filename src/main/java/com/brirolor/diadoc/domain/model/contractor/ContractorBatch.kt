/*
 * One page of contractor search results: the query string, its contractors, a totalCount and a
 * hasMoreResults flag.
 */
package com.brirolor.diadoc.domain.model.contractor

data class ContractorBatch(
    val query: String,
    val contractors: List<Contractor>,
    val totalCount: Long,
    val hasMoreResults: Boolean
)
