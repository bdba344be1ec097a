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

        // The stored copy (stored rows are looked up by box) wins. The server list is fetched only
        // when the database has no row for the active organization.
        return (
            organizationRepository
                .database
                .organizationDao
                .get(sessionInteractor.getOrganizationBoxId())
        ).subscribeOnIo()
            .switchIfEmpty(
                organizationRepository
                    .getOrganizationsRemote()
                    .map { organization ->
                        organization
                            .find { it.id == activeOrganizationId }
                            ?: throw NoSuchElementException("Collection contains no element matching the predicate.")
                    }
            )
            .map(organizationRepository::insertOrganization)
    }

    /** How many documents of the active organization await the user now. */
    fun observeCounter(): Single<Int> =
        organizationRepository.serviceApi.getOrganizationsDocumentCounters()
            .map(OrganizationInteractorCountSelector(this))
            .subscribeOnIo()
}
