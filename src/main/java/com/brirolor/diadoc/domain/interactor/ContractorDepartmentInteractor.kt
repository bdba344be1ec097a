package com.brirolor.diadoc.domain.interactor

import ru.brirolor.core.extensions.subscribeOnIo
import com.brirolor.diadoc.data.db.maxVariablesTransactionSplit
import com.brirolor.diadoc.data.repository.repos.contractor.department.ContractorDepartmentRepository
import com.brirolor.diadoc.domain.model.contractor.department.ContractorDepartment
import io.reactivex.Single

class ContractorDepartmentInteractor(
    private val sessionInteractor: SessionInteractor,
    private val contractorDepartmentRepository: ContractorDepartmentRepository
) {
    fun getDepartments(ids: List<String>): Single<List<ContractorDepartment>> {
        // The rows are parsed in map, only after the whole database read completes, and the work
        // is subscribed on the io scheduler.
        return ids.maxVariablesTransactionSplit(contractorDepartmentRepository.database::getAll)
            .map {
                it.map(contractorDepartmentRepository::parse)
            }
            .subscribeOnIo()
    }
}
