/*
 * Maps a stored list of OrganizationData to domain organizations with the repository's
 * organizationMapper, as an RxJava map step.
 */
package com.brirolor.diadoc.data.repository.repos.organization

import com.brirolor.diadoc.data.db.model.organization.OrganizationData

import io.reactivex.functions.Function

class OrganizationListMapper(private val repository:OrganizationRepository):Function<Any?,Any?> {
    override fun apply(input:Any):Any?{
        // Maps each organization in order, so an empty list gives an empty list.
        return (input as List<OrganizationData>).map(repository.organizationMapper::map)
    }
}
