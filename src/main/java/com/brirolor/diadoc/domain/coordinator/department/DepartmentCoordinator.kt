package com.brirolor.diadoc.domain.coordinator.department

import com.brirolor.diadoc.domain.coordinator.department.aggregate.ContractorDepartmentsAggregateBuilder
import com.brirolor.diadoc.domain.coordinator.department.aggregate.DepartmentsAggregateBuilder
import com.brirolor.diadoc.domain.interactor.ContractorDepartmentInteractor
import com.brirolor.diadoc.domain.interactor.DepartmentInteractor
import com.brirolor.diadoc.domain.interactor.RequestStrategy
import com.brirolor.diadoc.domain.model.common.DepartmentAggregate

import io.reactivex.Single

/**
 * Loads departments through the interactors and turns them into aggregates, passing the cache
 * strategy through unchanged.
 */
class DepartmentCoordinator(private val departmentInteractor: DepartmentInteractor,
                            private val contractorDepartmentInteractor: ContractorDepartmentInteractor,
                            private val contractorDepartmentsAggregateBuilder: ContractorDepartmentsAggregateBuilder,
                            private val departmentsAggregateBuilder: DepartmentsAggregateBuilder) {

    // Prepends a root entry with an all-zero id to the list
    private fun addRootDepartment(departments: List<DepartmentAggregate>): List<DepartmentAggregate> {
        return listOf(DepartmentAggregate("00000000-0000-0000-0000-000000000000",
                "", "", "", "", emptyList(), true))
                .plus(departments)
    }

    /**
     * Unlike getDepartments, this result gets no root entry, so it may be empty.
     */
    fun getContractorDepartments(strategy: RequestStrategy, contractorBoxId: String): Single<List<DepartmentAggregate>> {
        return contractorDepartmentInteractor
                .getDepartments(strategy, contractorBoxId)
                .map { departments -> contractorDepartmentsAggregateBuilder.aggregate(departments, departments) }
    }

    fun getDepartments(strategy: RequestStrategy): Single<List<DepartmentAggregate>> {
        return departmentInteractor.getDepartments(strategy)
                .map { departments -> departmentsAggregateBuilder.aggregate(departments, departments) }
                .map { departments -> addRootDepartment(departments) }
    }
}
