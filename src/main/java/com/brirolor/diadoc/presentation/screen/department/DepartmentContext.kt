/*
 * Serializable description of which department and organization box a screen is opened for,
 * together with a filter key and its filters.
 */
package com.brirolor.diadoc.presentation.screen.department

import com.brirolor.diadoc.presentation.screen.documents.filter.DocumentFilterField
import java.io.Serializable

data class DepartmentContext(
    val departmentId: String?,
    val organizationBoxId: String? = null,
    val payload: Serializable? = null,
    val filterKey: Int,
    val filters: List<DepartmentFilter> = emptyList()
) : Serializable {
    /**
     * Fills payload with DocumentFilterField.Department for callers that pass no payload.
     */
    constructor(
        departmentId: String?,
        organizationBoxId: String?,
        filterKey: Int,
        filters: List<DepartmentFilter>
    ) : this(departmentId, organizationBoxId, DocumentFilterField.Department, filterKey, filters)
}
