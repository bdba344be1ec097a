/*
 * Holds the organization list until the counters arrive, then emits both as the single pair that
 * OrganizationAggregatesBuilder takes as input.
 */
package com.brirolor.diadoc.domain.coordinator

import com.brirolor.diadoc.domain.model.organization.Organization

import io.reactivex.functions.Function

class OrganizationsWithCountersPairer(private val organizations: List<Organization>)
    : Function<Map<String, Int>, Pair<List<Organization>, Map<String, Int>>> {

    override fun apply(counters: Map<String, Int>): Pair<List<Organization>, Map<String, Int>> {
        return Pair(organizations, counters)
    }

}
