/*
 * Foreign address stored as a country plus one free-form string.
 */
package com.brirolor.diadoc.data.db.model.organization.department

data class AddressForeignData(
        val country: String,
        val address: String
)
