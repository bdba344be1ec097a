/*
 * Builds an aggregate for one organization against an empty counters map, so its document count is
 * always 0.
 */
package com.brirolor.diadoc.domain.coordinator

import com.brirolor.diadoc.domain.model.organization.Organization
import com.brirolor.diadoc.domain.model.organization.OrganizationAggregate

import io.reactivex.functions.Function

class OrganizationWithoutCountersMapper(private val coordinator: OrganizationCoordinator) : Function<Organization, OrganizationAggregate> {

    override fun apply(organization: Organization): OrganizationAggregate {
        return coordinator.createOrganizationAggregate(organization, emptyMap())
    }

}
