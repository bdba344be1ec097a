/*
 * Serves the departments of one organization. A local read queries the department DAO by
 * organization id, while a remote read refetches all of the user's organizations, stores
 * organizations and departments as OrganizationRepository does, writes the same sync key and then
 * filters the departments. DepartmentData converts to the domain model through the department
 * mapper.
 */
package com.brirolor.diadoc.data.repository.repos.organization.department

import ru.brirolor.core.extensions.subscribeOnIo
import com.brirolor.diadoc.data.db.bases.DepartmentDatabase
import com.brirolor.diadoc.data.db.bases.OrganizationDatabase
import com.brirolor.diadoc.data.db.model.organization.department.DepartmentData
import com.brirolor.diadoc.data.network.mapper.OrganizationDataMapper
import com.brirolor.diadoc.data.network.mapper.contractor.DepartmentDataMapper
import com.brirolor.diadoc.data.network.service.ServiceApi
import com.brirolor.diadoc.data.repository.mapper.DepartmentMapper
import com.brirolor.diadoc.data.repository.repos.sync.SyncRepository
import com.brirolor.diadoc.di.provider.DateTimeProvider
import com.brirolor.diadoc.domain.model.organization.department.Department

import io.reactivex.Single

class DepartmentRepository(
    val database: DepartmentDatabase,
    val syncRepository: SyncRepository,
    val dateTimeProvider: DateTimeProvider,
    val departmentMapper: DepartmentMapper,
    val departmentDatabase: DepartmentDatabase,
    val organizationDatabase: OrganizationDatabase,
    val departmentDataMapper: DepartmentDataMapper,
    val organizationDataMapper: OrganizationDataMapper,
    val serviceApi: ServiceApi
) {

    /**
     * Reads via the database property, while the remote path writes via departmentDatabase, a
     * separate property of the same type.
     */
    fun getDepartmentsLocal(organizationId: String): Single<List<DepartmentData>> {
        return database.dao.getAll(organizationId).subscribeOnIo()
    }

    /**
     * Fetches every organization of the user, stores them with their departments and returns only
     * the departments of the given one. The sync time is based on all departments in the response,
     * not just this organization's.
     */
    fun getDepartmentsRemote(organizationId: String): Single<List<DepartmentData>> {
        // An id that matches no department yields an empty list, and all fetched data is still
        // stored.
        return (
            serviceApi.getMyOrganizations()
                .map { response ->
                    response.organizations.orEmpty().let { organizationDataMapper.map(it) to departmentDataMapper.map(it) }
                }
                .doOnSuccess { (organizations, departments) ->
                    organizationDatabase.dao.updateAll(organizations)
                    // Departments of every organization in the response are stored, not just the
                    // requested one's, with one updateAll call per organization id.
                    departments.groupBy { it.organizationId }.values.forEach(departmentDatabase.dao::updateAll)
                    // Unlike OrganizationRepository, this keys on departments: a response with
                    // three organizations and no departments stores the organizations yet records
                    // 0.
                    val syncTime = if (departments.isNotEmpty())
                        System.currentTimeMillis() else 0L
                    // Shares the sync_organizations key with OrganizationRepository, so whichever
                    // of the two calls runs later sets the stored time.
                    syncRepository.updateEntitySync("sync_organizations", syncTime)
                }
        ).subscribeOnIo()
            .map { (_, departments) ->
                departments.filter { it.organizationId == organizationId }
            }
    }

    fun parse(department: DepartmentData): Department = departmentMapper.map(department)

    /**
     * Gives the same result as parse, since both delegate to the department mapper.
     */
    fun toDomain(department: DepartmentData): Department = parse(department)
}
