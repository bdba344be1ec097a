/*
 * Lists the employees of a department who can take part in document work, filtered by permission
 * flags. getEmployees decides whether to refresh the organization's users from the server, reads
 * the department list from the local store in every case, and passes it through
 * filterSuitableEmployees.
 */
package com.brirolor.diadoc.domain.coordinator

import com.brirolor.diadoc.domain.interactor.EmployeeInteractor
import com.brirolor.diadoc.domain.interactor.RequestStrategy
import com.brirolor.diadoc.domain.interactor.SessionInteractor
import com.brirolor.diadoc.domain.model.organization.users.Employee
import com.brirolor.diadoc.domain.model.organization.users.EmployeePermissionFilter
import io.reactivex.Single

class EmployeeCoordinator(
    val sessionInteractor: SessionInteractor,
    val employeeInteractor: EmployeeInteractor,
) {
    /**
     * A null flag in the filter leaves that permission unchecked, and blocked employees and the
     * signed-in user are always dropped. For example, canSignDocuments = true with
     * canAddResolutions = null keeps unblocked colleagues who can sign, whatever their resolution
     * right.
     */
    fun filterSuitableEmployees(employees: List<Employee>, filter: EmployeePermissionFilter): List<Employee> {
        val currentUserId = sessionInteractor.authManager.getUserId()
        return employees.filter {
            (filter.canSignDocuments == null || filter.canSignDocuments == it.canSignDocuments)
                    && (filter.canAddResolutions == null || filter.canAddResolutions == it.canAddResolutions)
                    && !it.isBlocked
                    && it.id != currentUserId
        }
    }

    /**
     * The suitable employees of a department of the active organization, those whose name contains
     * [query] when one is given. The organization's users are fetched from the server as
     * [strategy] says (LOCAL_OR_REMOTE: when they have never been synced) and read from the store.
     */
    fun getEmployees(
        departmentId: String,
        filter: EmployeePermissionFilter,
        query: String? = null,
        strategy: RequestStrategy = RequestStrategy.LOCAL_OR_REMOTE
    ): Single<List<Employee>> {
        val repository = employeeInteractor.employeeRepository
        val organizationId = sessionInteractor.getOrganizationId()
        val syncRepository = repository.syncRepository
        val fetch = when (strategy) {
            RequestStrategy.LOCAL -> false
            RequestStrategy.LOCAL_OR_REMOTE ->
                syncRepository.isEntitySyncRequired(syncRepository.createCompoundKey("sync_employees", organizationId))
            RequestStrategy.REMOTE -> true
        }
        // An empty query is sent as null, the same way as no query.
        val local = repository.getEmployeesLocal(organizationId, departmentId, query?.takeIf { it.isNotEmpty() })
        // When fetching, the remote result is ignored and the local read runs only after the fetch
        // emits, so a failed fetch fails the whole call.
        return (if (fetch) repository.getEmployeesRemote(organizationId).flatMap { local } else local)
            .map { filterSuitableEmployees(it, filter) }
    }
}
