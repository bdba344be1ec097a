/*
 * Identifies a power of attorney by its RegistrationNumber and IssuerInn attributes, both optional
 * strings that are omitted when null.
 */
package com.brirolor.diadoc.domain.model.document.transfer

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Root

@Root(name = "FullId")
class UTDPowerOfAttorneyFullId(
    @field:Attribute(name = "RegistrationNumber", required = false)
    private val registrationNumber: String?,

    @field:Attribute(name = "IssuerInn", required = false)
    private val issuerInn: String?
)
