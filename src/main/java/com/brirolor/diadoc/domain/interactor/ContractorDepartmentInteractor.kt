/*
 * Reads a partner's departments from local storage, from the server, or from either, and maps each
 * record to a ContractorDepartment through the repository's parse. The id-based and search-based
 * lookups go straight to the local DAO and subscribe on the IO scheduler.
 */
package com.brirolor.diadoc.domain.interactor

import ru.brirolor.core.extensions.subscribeOnIo
import com.brirolor.diadoc.data.db.maxVariablesTransactionSplit
import com.brirolor.diadoc.data.repository.repos.contractor.department.ContractorDepartmentRepository
import com.brirolor.diadoc.domain.model.contractor.department.ContractorDepartment
import io.reactivex.Single

class ContractorDepartmentInteractor(
    private val sessionInteractor: SessionInteractor,
    val contractorDepartmentRepository: ContractorDepartmentRepository
) {
    fun getDepartments(ids: List<String>): Single<List<ContractorDepartment>> {
        // The id list is handed to maxVariablesTransactionSplit together with the DAO's getAll,
        // and each record it returns is parsed.
        return maxVariablesTransactionSplit(ids, contractorDepartmentRepository.database.dao::getAll)
            .map {
                it.map(contractorDepartmentRepository::parse)
            }
            .subscribeOnIo()
    }

    /** The departments of the partner whose box is [partnerBoxId], from where [strategy] says. */
    fun getDepartments(strategy: RequestStrategy, partnerBoxId: String): Single<List<ContractorDepartment>> {
        val repository = contractorDepartmentRepository
        // Kept as a lambda so the remote request, and the session box id it needs, are obtained
        // only for REMOTE, or for LOCAL_OR_REMOTE when nothing is stored locally.
        val remote = { repository.getDepartmentsRemote(sessionInteractor.getOrganizationBoxId(), partnerBoxId) }
        val departments = when (strategy) {
            RequestStrategy.LOCAL -> repository.getDepartmentsLocal(partnerBoxId)
            RequestStrategy.LOCAL_OR_REMOTE -> repository.getDepartmentsLocal(partnerBoxId).flatMap {
                if (it.isEmpty()) remote() else Single.just(it)
            }
            RequestStrategy.REMOTE -> remote()
        }
        // Unlike the other two overloads, this one applies no subscribeOnIo.
        return departments.map { it.map(repository::parse) }
    }

    /** The stored departments of the partner whose name contains [query]. */
    fun getDepartments(partnerBoxId: String, query: String): Single<List<ContractorDepartment>> =
        contractorDepartmentRepository.database.dao.getAll(partnerBoxId, query)
            .map { it.map(contractorDepartmentRepository::parse) }
            .subscribeOnIo()
}
