/*
 * Turns the organizations-and-counters pair from OrganizationsWithCountersPairer into aggregates,
 * one per organization and in the same order, leaving the title, requisites and count lookup to
 * the coordinator's createOrganizationAggregate.
 */
package com.brirolor.diadoc.domain.coordinator

import com.brirolor.diadoc.domain.model.organization.Organization
import com.brirolor.diadoc.domain.model.organization.OrganizationAggregate

import io.reactivex.functions.Function

class OrganizationAggregatesBuilder(private val coordinator: OrganizationCoordinator)
    : Function<Pair<List<Organization>, Map<String, Int>>, List<OrganizationAggregate>> {

    override fun apply(pair: Pair<List<Organization>, Map<String, Int>>): List<OrganizationAggregate> {
        val organizations = pair.first
        val counters = pair.second
        // Presized to the input size, since exactly one aggregate is added per organization.
        val result = ArrayList<OrganizationAggregate>(organizations.size)
        for (organization in organizations)
            result.add(coordinator.createOrganizationAggregate(organization, counters))
        return result
    }

}
