/*
 * Reads the active organization's own departments, keyed by organization id, from local storage,
 * from the server, or from either, and parses each record into a Department. The id and search
 * lookups query the local DAO directly and subscribe on the IO scheduler. The strategy-based
 * lookup applies no subscribeOnIo of its own.
 */
package com.brirolor.diadoc.domain.interactor

import ru.brirolor.core.extensions.subscribeOnIo
import com.brirolor.diadoc.data.db.maxVariablesTransactionSplit
import com.brirolor.diadoc.data.repository.repos.organization.department.DepartmentRepository
import com.brirolor.diadoc.domain.model.organization.department.Department
import io.reactivex.Single

class DepartmentInteractor(
    private val sessionInteractor: SessionInteractor,
    val departmentRepository: DepartmentRepository
) {
    fun getDepartments(ids: List<String>): Single<List<Department>> {
        return maxVariablesTransactionSplit(ids, departmentRepository.database.dao::getAll)
            .map {
                it.map(departmentRepository::parse)
            }
            .subscribeOnIo()
    }

    /** The departments of the active organization, from where [strategy] says. */
    fun getDepartments(strategy: RequestStrategy): Single<List<Department>> {
        val organizationId = sessionInteractor.getOrganizationId()
        val departments = when (strategy) {
            RequestStrategy.LOCAL -> departmentRepository.getDepartmentsLocal(organizationId)
            // The remote request is built inside flatMap, so it is made only after the local read
            // comes back empty. A non-empty local list is returned as it is.
            RequestStrategy.LOCAL_OR_REMOTE -> departmentRepository.getDepartmentsLocal(organizationId).flatMap {
                if (it.isEmpty()) departmentRepository.getDepartmentsRemote(organizationId) else Single.just(it)
            }
            RequestStrategy.REMOTE -> departmentRepository.getDepartmentsRemote(organizationId)
        }
        return departments.map { it.map(departmentRepository::parse) }
    }

    /** The stored departments of the active organization whose name contains [query]. */
    fun getDepartments(query: String): Single<List<Department>> =
        departmentRepository.database.dao.getAll(sessionInteractor.getOrganizationId(), query)
            .map { it.map(departmentRepository::parse) }
            .subscribeOnIo()
}
