/*
 * Immutable certificate record: box id, thumbprint and privateValidTo are required, the name and
 * organization fields may be null, and generated equality compares every field.
 */
package com.brirolor.diadoc.domain.model.certificate

import org.threeten.bp.OffsetDateTime

data class Certificate(
        val boxId: String,
        val thumbprint: String,

        val userFirstName: String?,
        val userMiddleName: String?,
        val userLastName: String?,
        val userShortName: String?,
        val organizationName: String?,
        val privateValidTo: OffsetDateTime,
        val isDss: Boolean,
        val isDefault: Boolean,
        val attorneyIsAvailable: Boolean
)
