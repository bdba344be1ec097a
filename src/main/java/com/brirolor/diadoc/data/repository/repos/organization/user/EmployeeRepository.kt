/*
 * Reads an organization's employees from the local database and refreshes them from the server.
 * The remote path maps the answer to stored rows, writes them, records the sync time through
 * SyncRepository, and only then maps the same rows to domain Employee values. The local path
 * filters by organization and department. Both paths run on the IO scheduler.
 */
package com.brirolor.diadoc.data.repository.repos.organization.user

import ru.brirolor.core.extensions.subscribeOnIo
import com.brirolor.diadoc.data.db.bases.EmployeeDatabase
import com.brirolor.diadoc.data.network.mapper.EmployeeDataMapper
import com.brirolor.diadoc.data.network.service.ServiceApi
import com.brirolor.diadoc.data.repository.mapper.EmployeeMapper
import com.brirolor.diadoc.data.repository.repos.sync.SyncRepository
import com.brirolor.diadoc.di.provider.DateTimeProvider
import com.brirolor.diadoc.domain.model.organization.users.Employee
import io.reactivex.Single

/**
 * The users of an organisation, cached per organisation and department.
 */
class EmployeeRepository(
    val database: EmployeeDatabase,
    val serviceApi: ServiceApi,
    val employeeDataMapper: EmployeeDataMapper,
    val employeeMapper: EmployeeMapper,
    val syncRepository: SyncRepository,
    val dateTimeProvider: DateTimeProvider
) {

    /** Stored employees of the department; a non-null [searchText] keeps those whose name contains it. */
    fun getEmployeesLocal(organizationId: String, departmentId: String, searchText: String? = null): Single<List<Employee>> =
        (if (searchText == null) database.dao.getAll(organizationId, departmentId)
        else database.dao.getAll(organizationId, departmentId, searchText))
            .map { it.map(employeeMapper::map) }
            .subscribeOnIo()

    /**
     * Fetches every user of the organisation, stores them and records the sync time under
     * "sync_employees" with the organisation id (0 when the answer is empty).
     */
    fun getEmployeesRemote(organizationId: String): Single<List<Employee>> =
        serviceApi.getOrganizationUsers(organizationId)
            .map { response ->
                val employees = employeeDataMapper.map(response, organizationId)
                // Rows are written before the sync time is recorded, so if the write throws, no
                // new time is stored.
                database.dao.writeAll(employees)
                // An empty answer stores 0, which isEntitySyncRequired reads as still needing a
                // sync. A non-empty answer stores the current wall-clock time in milliseconds.
                val syncTime = if (employees.isEmpty()) 0L else System.currentTimeMillis()
                // The key joins the prefix and the id with an underscore; for example,
                // organization "org1" gives "sync_employees_org1".
                syncRepository.updateEntitySync(syncRepository.createCompoundKey("sync_employees", organizationId), syncTime)
                // The returned list is mapped from the very rows that were written, in the same
                // order.
                employees.map(employeeMapper::map)
            }
            .subscribeOnIo()
}
