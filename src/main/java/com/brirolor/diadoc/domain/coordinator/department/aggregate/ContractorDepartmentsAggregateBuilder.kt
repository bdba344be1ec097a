package com.brirolor.diadoc.domain.coordinator.department.aggregate

import com.brirolor.diadoc.domain.model.common.DepartmentAggregate
import com.brirolor.diadoc.domain.model.contractor.department.ContractorDepartment

class ContractorDepartmentsAggregateBuilder(
    val departmentAggregateInfoBuilder: DepartmentAggregateInfoBuilder
) : TreeAggregator<ContractorDepartment, DepartmentAggregate>() {

    override fun getSourceId(source: ContractorDepartment) = source.id

    override fun getParentId(source: ContractorDepartment) = source.parentId

    /**
     * Builds one aggregate from a department and the already-built aggregates of its ancestors
     * (TreeAggregator's chain). An empty kpp stays empty instead of becoming a bare "КПП" prefix.
     */
    override fun createEntity(source: ContractorDepartment, childItems: List<DepartmentAggregate>): DepartmentAggregate =
        DepartmentAggregate(
            id = source.id,
            name = source.name,
            address = source.address,
            requisites = departmentAggregateInfoBuilder.appendPrefix(source.kpp, "КПП"),
            abbreviation = source.abbreviation,
            parentDepartments = childItems,
            isVisible = source.isVisible
        )
}
