/*
 * Department record whose optional parent list nests the same type, letting a hierarchy be carried
 * in one value.
 */
package com.brirolor.diadoc.domain.model.common

data class DepartmentAggregate(
        val id: String,
        val name: String,
        val address: String,
        val requisites: String,
        val abbreviation: String,
        val parentDepartments: List<DepartmentAggregate>?,
        val isVisible: Boolean
) {
    fun isRoot(): Boolean {
        // Exact, case-sensitive string comparison, so only this precise text marks a root.
        return id == "00000000-0000-0000-0000-000000000000"
    }
}
