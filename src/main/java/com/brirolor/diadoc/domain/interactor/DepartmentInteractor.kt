package com.brirolor.diadoc.domain.interactor

import ru.brirolor.core.extensions.subscribeOnIo
import com.brirolor.diadoc.data.db.maxVariablesTransactionSplit
import com.brirolor.diadoc.data.repository.repos.organization.department.DepartmentRepository
import com.brirolor.diadoc.domain.model.organization.department.Department
import io.reactivex.Single

class DepartmentInteractor(
    private val sessionInteractor: SessionInteractor,
    private val departmentRepository: DepartmentRepository
) {
    fun getDepartments(ids: List<String>): Single<List<Department>> {
        // The rows are converted by the repository's parse only after the full read completes, and
        // the work runs on the io scheduler.
        return ids.maxVariablesTransactionSplit(departmentRepository.database::getAll)
            .map {
                it.map(departmentRepository::parse)
            }
            .subscribeOnIo()
    }
}
