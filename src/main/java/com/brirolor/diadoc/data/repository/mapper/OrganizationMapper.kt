/*
 * Copies a stored organization row into the domain Organization field by field; nothing is
 * converted, so liquidationDate keeps its stored type and value.
 */
package com.brirolor.diadoc.data.repository.mapper

import com.brirolor.diadoc.data.db.model.organization.OrganizationData
import com.brirolor.diadoc.domain.model.organization.Organization

class OrganizationMapper {

    fun map(data: OrganizationData): Organization = Organization(
        id = data.id,
        boxId = data.boxId,
        fullName = data.fullName,
        shortName = data.shortName,
        inn = data.inn,
        kpp = data.kpp,
        liquidationDate = data.liquidationDate
    )
}
