/*
 * Fetches document counters from the service API and pairs them with the given organizations,
 * turning a forbidden error into an empty map through ForbiddenErrorFallback.
 */
package com.brirolor.diadoc.domain.coordinator

import ru.brirolor.core.extensions.subscribeOnIo
import com.brirolor.diadoc.domain.model.organization.Organization

import io.reactivex.functions.Function

class OrganizationDocumentCountersLoader(private val coordinator: OrganizationCoordinator) : Function<List<Organization>, Any> {

    /**
     * Declared as Any, so callers have to cast the result back to a Single of the pair, as
     * getOrganizations does.
     */
    override fun apply(organizations: List<Organization>): Any {
        return coordinator.organizationInteractor.organizationRepository.serviceApi.getOrganizationsDocumentCounters().subscribeOnIo()
                .onErrorResumeNext(ForbiddenErrorFallback)
                .map(OrganizationsWithCountersPairer(organizations))
    }

}
