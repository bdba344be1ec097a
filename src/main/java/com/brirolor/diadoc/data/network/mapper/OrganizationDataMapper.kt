/*
 * Converts API organizations one-to-one into stored organization rows; each missing text field
 * becomes an empty string, and the liquidation date passes through unchanged.
 */
package com.brirolor.diadoc.data.network.mapper

import com.brirolor.diadoc.data.db.model.organization.OrganizationData
import com.brirolor.diadoc.data.network.model.organization.ApiOrganization

class OrganizationDataMapper {

    /**
     * Output keeps the input order and size, so an empty list maps to an empty list.
     */
    fun map(source: List<ApiOrganization>) =
            source.map {
                OrganizationData(
                        id = it.id.orEmpty(),
                        // only the first box is taken
                        boxId = it.boxes?.firstOrNull()?.id ?: "",
                        fullName = it.fullName.orEmpty(),
                        shortName = it.shortName.orEmpty(),
                        inn = it.inn.orEmpty(),
                        kpp = it.kpp.orEmpty(),
                        liquidationDate = it.liquidationDate
                )

            }
}
