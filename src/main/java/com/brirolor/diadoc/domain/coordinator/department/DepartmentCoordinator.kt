/*
 * Builds DepartmentAggregate lists and single aggregates for an organization and for a contractor
 * box. It fetches Department or ContractorDepartment records through the two interactors and hands
 * them to the matching aggregate builder. Search methods zip the query result with the full local
 * list, so the builder can resolve each entry against every stored department. Organization lists
 * get a synthetic root entry prepended after aggregation; contractor lists do not. Each result is
 * a lazy Single, so nothing is fetched until it is subscribed.
 */
package com.brirolor.diadoc.domain.coordinator.department

import com.brirolor.diadoc.domain.coordinator.department.aggregate.ContractorDepartmentsAggregateBuilder
import com.brirolor.diadoc.domain.coordinator.department.aggregate.DepartmentsAggregateBuilder
import com.brirolor.diadoc.domain.interactor.ContractorDepartmentInteractor
import com.brirolor.diadoc.domain.interactor.DepartmentInteractor
import com.brirolor.diadoc.domain.interactor.RequestStrategy
import com.brirolor.diadoc.domain.model.common.DepartmentAggregate
import com.brirolor.diadoc.domain.model.contractor.department.ContractorDepartment
import com.brirolor.diadoc.domain.model.organization.department.Department

import io.reactivex.Single
import io.reactivex.functions.BiFunction

class DepartmentCoordinator(val departmentInteractor: DepartmentInteractor,
                            val contractorDepartmentInteractor: ContractorDepartmentInteractor,
                            private val contractorDepartmentsAggregateBuilder: ContractorDepartmentsAggregateBuilder,
                            private val departmentsAggregateBuilder: DepartmentsAggregateBuilder) {

    // Prepends a root entry with an all-zero id to the list
    private fun addRootDepartment(departments: List<DepartmentAggregate>): List<DepartmentAggregate> {
        // The root goes first, so index 0 of every organization list is this entry; for example,
        // three aggregated departments yield a list of four.
        return listOf(DepartmentAggregate("00000000-0000-0000-0000-000000000000",
                "", "", "", "", emptyList(), true))
                .plus(departments)
    }

    fun getContractorDepartments(strategy: RequestStrategy, contractorBoxId: String): Single<List<DepartmentAggregate>> {
        // The fetched list is passed as both arguments, so entries are built only against
        // departments returned by the same call, and no root entry is added here.
        return contractorDepartmentInteractor
                .getDepartments(strategy, contractorBoxId)
                .map { departments -> contractorDepartmentsAggregateBuilder.aggregate(departments, departments) }
    }

    /**
     * The strategy defaults to LOCAL_OR_REMOTE, and the root is prepended after aggregation, so
     * the builder never sees it.
     */
    fun getDepartments(strategy: RequestStrategy = RequestStrategy.LOCAL_OR_REMOTE): Single<List<DepartmentAggregate>> {
        return departmentInteractor.getDepartments(strategy)
                .map { departments -> departmentsAggregateBuilder.aggregate(departments, departments) }
                .map { departments -> addRootDepartment(departments) }
    }

    /**
     * The stored departments whose name contains [query], with the root entry; their paths still
     * name every stored ancestor.
     */
    fun getDepartments(query: String): Single<List<DepartmentAggregate>> {
        // Zip subscribes to both sources and emits once both succeed; an error from either one
        // fails the whole result.
        return Single.zip(
                departmentInteractor.getDepartments(query),
                departmentInteractor.getDepartments(RequestStrategy.LOCAL),
                BiFunction { found: List<Department>, all: List<Department> -> departmentsAggregateBuilder.aggregate(found, all) })
                .map { departments -> addRootDepartment(departments) }
    }

    /** The stored departments of the partner whose name contains [query]. */
    fun getContractorDepartments(contractorBoxId: String, query: String): Single<List<DepartmentAggregate>> {
        // This is the same zip as the organization search, but the result carries no root entry.
        return Single.zip(
                contractorDepartmentInteractor.getDepartments(contractorBoxId, query),
                contractorDepartmentInteractor.getDepartments(RequestStrategy.LOCAL, contractorBoxId),
                BiFunction { found: List<ContractorDepartment>, all: List<ContractorDepartment> ->
                    contractorDepartmentsAggregateBuilder.aggregate(found, all)
                })
    }

    /** The department with the chain of its ancestors, nearest first. */
    fun getHierarchyAggregate(department: Department): Single<DepartmentAggregate> {
        // Only the ids in hierarchyIds are fetched, and the builder combines those records with
        // the department itself.
        return departmentInteractor.getDepartments(department.hierarchyIds)
                .map { ancestors -> departmentsAggregateBuilder.aggregate(department, ancestors) }
    }

    fun getHierarchyAggregate(department: ContractorDepartment): Single<DepartmentAggregate> {
        return contractorDepartmentInteractor.getDepartments(department.hierarchyIds)
                .map { ancestors -> contractorDepartmentsAggregateBuilder.aggregate(department, ancestors) }
    }
}
