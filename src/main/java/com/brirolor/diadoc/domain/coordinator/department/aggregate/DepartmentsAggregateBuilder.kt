/*
 * Turns an organization Department into a DepartmentAggregate with a one-line display address and
 * a KPP requisite line. It plugs into TreeAggregator by telling it how to read a department's id
 * and parent id. TreeAggregator follows the parent links and passes the resulting ancestor
 * aggregates in as the list. Region and country codes are turned into names through the provider
 * maps held by the injected info builder.
 */
package com.brirolor.diadoc.domain.coordinator.department.aggregate

import com.brirolor.diadoc.domain.model.common.DepartmentAggregate
import com.brirolor.diadoc.domain.model.organization.department.Department

class DepartmentsAggregateBuilder(
    private val departmentAggregateInfoBuilder: DepartmentAggregateInfoBuilder
) : TreeAggregator<Department, DepartmentAggregate>() {

    override fun createEntity(source: Department, list: List<DepartmentAggregate>): DepartmentAggregate {
        // The list holds the ancestor chain built by TreeAggregator, nearest parent first. The
        // organization's own departments are always visible.
        return DepartmentAggregate(
            id = source.id,
            name = source.name,
            address = with(source.address) {
                // A Russian address takes precedence: the foreign branch is used only when russian
                // is null, and a department with neither gets an empty address.
                when {
                    russian != null -> {
                        // An empty region code and a code missing from regionMap both give an
                        // empty name, which the filter below then drops.
                        val regionName = russian.region.takeIf { it.isNotEmpty() }
                            ?.let { departmentAggregateInfoBuilder.addressRussianProvider.regionMap[it] } ?: ""
                        // Null and empty parts are dropped and the rest are joined with the
                        // default ", " separator, so a zip of 123456 and a city of X with
                        // everything else empty yield "123456, X". A non-empty territory gets the
                        // " р-н" suffix.
                        sequenceOf(
                            russian.zipCode,
                            regionName,
                            russian.territory.takeIf { it.isNotEmpty() }?.plus(" р-н") ?: russian.territory,
                            russian.city,
                            russian.locality,
                            russian.street,
                            departmentAggregateInfoBuilder.appendPrefix(russian.building, "д."),
                            departmentAggregateInfoBuilder.appendPrefix(russian.block, "корп."),
                            departmentAggregateInfoBuilder.appendPrefix(russian.apartment, "оф./кв.")
                        )
                            .filter { !it.isNullOrEmpty() }
                            .joinToString()
                    }
                    foreign != null -> {
                        val countryName = foreign.country.takeIf { it.isNotEmpty() }
                            ?.let { departmentAggregateInfoBuilder.addressForeignProvider.countryMap[it] } ?: ""
                        sequenceOf(
                            countryName,
                            foreign.address
                        )
                            .filter { !it.isNullOrEmpty() }
                            .joinToString()
                    }
                    else -> ""
                }
            },
            requisites = departmentAggregateInfoBuilder.appendPrefix(source.kpp, "КПП"),
            abbreviation = source.abbreviation,
            parentDepartments = list,
            isVisible = true
        )
    }

    override fun getSourceId(source: Department): String {
        return source.id
    }

    override fun getParentId(source: Department): String? {
        return source.parentId
    }
}
