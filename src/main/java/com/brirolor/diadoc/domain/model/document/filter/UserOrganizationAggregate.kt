/*
 * Permissions plus organization-validity and certificate flags; not a data class, so equals
 * compares identity, not values.
 */
package com.brirolor.diadoc.domain.model.document.filter

import com.brirolor.diadoc.domain.model.employee.Permissions

class UserOrganizationAggregate(
    val permissions: Permissions,
    val isOrganizationValid: Boolean,
    val hasCertificate: Boolean
)
