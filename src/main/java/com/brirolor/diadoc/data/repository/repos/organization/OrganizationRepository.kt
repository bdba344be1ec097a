/*
 * Caches the user's organizations: a local read goes straight to the organization DAO, while a
 * remote read fetches the list, maps it into organization and department rows, stores both and
 * records a sync time under a shared key. Departments come from the same response but are not
 * returned here. A single organization can also be written directly and converted to the domain
 * model.
 */
package com.brirolor.diadoc.data.repository.repos.organization

import ru.brirolor.core.extensions.subscribeOnIo
import com.brirolor.diadoc.data.db.Database
import com.brirolor.diadoc.data.db.bases.DepartmentDatabase
import com.brirolor.diadoc.data.db.bases.OrganizationDatabase
import com.brirolor.diadoc.data.db.model.organization.OrganizationData
import com.brirolor.diadoc.data.network.mapper.OrganizationDataMapper
import com.brirolor.diadoc.data.network.mapper.contractor.DepartmentDataMapper
import com.brirolor.diadoc.data.network.service.ServiceApi
import com.brirolor.diadoc.data.repository.mapper.OrganizationMapper
import com.brirolor.diadoc.domain.model.organization.Organization
import com.brirolor.diadoc.data.repository.repos.sync.SyncRepository
import com.brirolor.diadoc.di.provider.DateTimeProvider

import io.reactivex.Single

class OrganizationRepository(
    val database: Database,
    val serviceApi: ServiceApi,
    val syncRepository: SyncRepository,
    val dateTimeProvider: DateTimeProvider,
    val organizationMapper: OrganizationMapper,
    val departmentDatabase: DepartmentDatabase,
    val organizationDatabase: OrganizationDatabase,
    val departmentDataMapper: DepartmentDataMapper,
    val organizationDataMapper: OrganizationDataMapper
) {

    /**
     * Reads through the database's organization DAO, not through organizationDatabase, which the
     * remote path writes to.
     */
    fun getOrganizationsLocal(): Single<List<OrganizationData>> {
        return database.organizationDao.getAll().subscribeOnIo()
    }

    /**
     * Maps one response into organizations and departments, stores both and records the sync time,
     * but returns only the organizations.
     */
    fun getOrganizationsRemote(): Single<List<OrganizationData>> {
        // Storage runs in doOnSuccess before the pair is narrowed to organizations, so subscribers
        // get the list only after the writes finish, and an exception from a write becomes the
        // Single's error.
        return (
            serviceApi.getMyOrganizations()
                .map { response ->
                    response.organizations.orEmpty().let { organizationDataMapper.map(it) to departmentDataMapper.map(it) }
                }
                .doOnSuccess { (organizations, departments) ->
                    organizationDatabase.dao.updateAll(organizations)
                    // This makes one updateAll call per organization id, and an organization with
                    // no departments in the response gets no department call.
                    departments.groupBy { it.organizationId }.values.forEach(departmentDatabase.dao::updateAll)
                    // An empty result resets the sync time
                    val syncTime = if (organizations.isEmpty()) 0L else System.currentTimeMillis()
                    syncRepository.updateEntitySync(
                        "sync_organizations",
                        syncTime
                    )
                }
        ).subscribeOnIo()
            .map { it.first }
    }

    /** Stores one organization (replacing its row) and returns it as the domain model. */
    fun insertOrganization(organization: OrganizationData): Organization {
        // Runs synchronously on the calling thread, unlike the Single-returning methods.
        organizationDatabase.dao.write(organization)
        return organizationMapper.map(organization)
    }
}
