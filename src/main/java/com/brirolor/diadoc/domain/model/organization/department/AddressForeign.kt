/*
 * Foreign address stored as two non-null strings: country and address.
 */
package com.brirolor.diadoc.domain.model.organization.department

data class AddressForeign(
    val country: String,
    val address: String
)
