package com.brirolor.diadoc.features.document.creation.departmentSelection

/**
 * A department chosen as the recipient of a new document, as the creation screen shows it.
 */
data class Department(
    val id: String,
    val name: String
)
