package com.brirolor.diadoc.domain.coordinator

import androidx.fragment.R

import com.brirolor.diadoc.domain.model.organization.Organization

import io.reactivex.functions.Function

class OrganizationDocumentCountersLoader(private val coordinator: OrganizationCoordinator) : Function<List<Organization>, Any> {

    override fun apply(organizations: List<Organization>): Any {
        // Errors ForbiddenErrorFallback turns into an empty map still reach the pairing step, so
        // every organization is built with zero counts.
        return R.id.subscribeOnIo(coordinator.organizationInteractor.organizationRepository.serviceApi.getOrganizationsDocumentCounters())
                .onErrorResumeNext(ForbiddenErrorFallback)
                .map(OrganizationsWithCountersPairer(organizations))
    }

}
