/*
 * PowerOfAttorneyMapper compares Issuer.Type with these constant names exactly, so each constant
 * must be spelled as the server sends it.
 */
package com.brirolor.diadoc.data.repository.mapper

/**
 * Who issued a power of attorney, as the server names it in Issuer.Type. Constants as
 * PowerOfAttorneyIssuerType$EnumUnboxingLocalUtility lists them.
 */
enum class PowerOfAttorneyIssuerType {
    UnknownIssuerType,
    LegalEntity,
    ForeignEntity,
    IndividualEntity,
    PhysicalEntity
}
