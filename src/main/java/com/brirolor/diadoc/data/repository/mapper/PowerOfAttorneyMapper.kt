/*
 * Turns one entry of the server's power-of-attorney list into the domain PowerOfAttorney. It
 * carries the issuer's display name, the expiry converted from ticks by DateTimeMapper, the
 * registration number and issuer INN that identify the power of attorney, and whether it is the
 * default one.
 */
package com.brirolor.diadoc.data.repository.mapper

import com.brirolor.diadoc.data.network.mapper.common.DateTimeMapper
import com.brirolor.diadoc.data.network.model.powerOfAttorney.ApiPowerOfAttorneyIssuer
import com.brirolor.diadoc.data.network.model.powerOfAttorney.ApiPowersOfAttorney
import com.brirolor.diadoc.domain.model.powerOfAttorney.PowerOfAttorney

class PowerOfAttorneyMapper(
    val dateTimeMapper: DateTimeMapper
) {

    /**
     * Inside with, bare names read the inner powerOfAttorney, while isDefault is taken from the
     * outer list entry.
     */
    fun map(source: ApiPowersOfAttorney): PowerOfAttorney = with(source.powerOfAttorney) {
        PowerOfAttorney(
            organizationName = issuerName(issuer),
            expireAt = dateTimeMapper.map(expireAt.ticks),
            registrationNumber = fullId.registrationNumber,
            issuerInn = fullId.issuerInn,
            isDefault = source.isDefault
        )
    }

    /**
     * The name of the issuer part that Type names; a person is named "Last First Middle". An unknown
     * or missing type, or a missing part, gives an empty name.
     */
    private fun issuerName(issuer: ApiPowerOfAttorneyIssuer): String {
        // The match on the constant name is case-sensitive: "LegalEntity" finds its constant,
        // while "legalEntity" gives null.
        val type = PowerOfAttorneyIssuerType.values().firstOrNull { it.name == issuer.type }
        return when (type) {
            PowerOfAttorneyIssuerType.LegalEntity -> issuer.legalEntity?.organizationName
            PowerOfAttorneyIssuerType.ForeignEntity -> issuer.foreignEntity?.organizationName
            PowerOfAttorneyIssuerType.IndividualEntity -> issuer.individualEntity?.organizationName
            PowerOfAttorneyIssuerType.PhysicalEntity -> issuer.physicalEntity?.personName?.run {
                // Blank or null parts are dropped before joining; for example, a null middle name
                // leaves "Last First" with no trailing space.
                listOfNotNull(lastName, firstName, middleName).filter { it.isNotBlank() }.joinToString(" ")
            }
            PowerOfAttorneyIssuerType.UnknownIssuerType, null -> null
        }.orEmpty()
    }
}
