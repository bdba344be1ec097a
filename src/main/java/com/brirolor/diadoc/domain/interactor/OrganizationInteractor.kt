package com.brirolor.diadoc.domain.interactor

import ru.brirolor.core.extensions.subscribeOnIo
import androidx.fragment.R
import com.brirolor.diadoc.data.repository.repos.organization.OrganizationRepository
import com.brirolor.diadoc.domain.model.organization.Organization
import io.reactivex.Single

class OrganizationInteractor(
    val sessionInteractor: SessionInteractor,
    val organizationRepository: OrganizationRepository
) {

    fun getActiveOrganization(
    ): Single<Organization> {
        // Read once per call, so a returned Single keeps this id even if the session changes.
        val activeOrganizationId = sessionInteractor.getOrganizationId()

        // The stored copy wins. The server list is fetched only when the database has no row for
        // this id.
        return (
            organizationRepository
                .database
                .getOrganizationDao()
                .get(activeOrganizationId)
        ).subscribeOnIo()
            .switchIfEmpty(
                organizationRepository
                    .getOrganizationsRemote()
                    .map { organization ->
                        organization
                            .organizations
                            .find { it.id == activeOrganizationId }
                            ?: throw NoSuchElementException("Collection contains no element matching the predicate.")
                    }
            )
            .map(organizationRepository::insertOrganization)
    }
}
