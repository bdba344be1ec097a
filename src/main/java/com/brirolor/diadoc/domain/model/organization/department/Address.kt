/*
 * Address code plus nullable Russian and foreign forms; no check requires exactly one.
 */
package com.brirolor.diadoc.domain.model.organization.department

data class Address(
    val code: String,
    val russian: AddressRussian?,
    val foreign: AddressForeign?
)
