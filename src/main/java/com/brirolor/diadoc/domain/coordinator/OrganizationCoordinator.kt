package com.brirolor.diadoc.domain.coordinator

import com.brirolor.diadoc.domain.interactor.OrganizationInteractor
import com.brirolor.diadoc.domain.interactor.RequestStrategy
import com.brirolor.diadoc.domain.model.organization.Organization
import com.brirolor.diadoc.domain.model.organization.OrganizationAggregate
import io.reactivex.Single

class OrganizationCoordinator(val organizationInteractor: OrganizationInteractor) {

    fun createOrganizationAggregate(organization: Organization, counters: Map<String, Int>): OrganizationAggregate {
        // Falls back to the full name when no short name is set
        val title = if (organization.shortName.isEmpty()) organization.fullName else organization.shortName
        // Empty INN or KPP values are skipped, so no dangling separator appears. For example,
        // "123" and "456" give "123 – 456" with non-breaking spaces, and "123" with an empty KPP
        // gives "123".
        val requisites = listOf(organization.inn, organization.kpp)
            .filter { it.isNotEmpty() }
            .joinToString("\u00a0\u2013\u00a0")
        // Organizations missing from the counters map get a count of zero.
        val documentsCount = counters[organization.id] ?: 0
        return OrganizationAggregate(organization.id, organization.boxId, title, requisites, documentsCount)
    }

    /**
     * The user's organizations, from where [strategy] says, each with the count of documents
     * awaiting the user (none when the counters are forbidden).
     */
    @Suppress("UNCHECKED_CAST")
    fun getOrganizations(strategy: RequestStrategy): Single<List<OrganizationAggregate>> {
        val repository = organizationInteractor.organizationRepository
        val organizations = when (strategy) {
            RequestStrategy.LOCAL -> repository.getOrganizationsLocal()
            // Sign-out clears the sync key but not the table, so a new session fetches its own.
            RequestStrategy.LOCAL_OR_REMOTE -> repository.getOrganizationsLocal().flatMap {
                if (it.isEmpty() || repository.syncRepository.isEntitySyncRequired("sync_organizations")) {
                    repository.getOrganizationsRemote()
                } else Single.just(it)
            }
            RequestStrategy.REMOTE -> repository.getOrganizationsRemote()
        }
        val counters = OrganizationDocumentCountersLoader(this)
        return organizations
            .map { it.map(repository.organizationMapper::map) }
            .flatMap { counters.apply(it) as Single<Pair<List<Organization>, Map<String, Int>>> }
            .map(OrganizationAggregatesBuilder(this))
    }

}
