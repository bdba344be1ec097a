/*
 * Address record holding a code plus optional Russian and foreign parts.
 */
package com.brirolor.diadoc.data.db.model.organization.department

data class AddressData (
    val code: String,
    val russian: AddressRussianData?,
    val foreign: AddressForeignData?
)
