/*
 * Models one SignerReference entry in a buyer title's Signers list, with optional BoxId and
 * CertificateThumbprint attributes and an optional PowerOfAttorney child element.
 */
package com.brirolor.diadoc.domain.model.document.transfer

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "SignerReference")
class UTDSignerReference(
    @field:Attribute(name = "BoxId", required = false)
    private val boxId: String?,

    @field:Attribute(name = "CertificateThumbprint", required = false)
    private val certificateThumbprint: String?,

    @field:Element(name = "PowerOfAttorney", required = false)
    private val powerOfAttorney: UTDPowerOfAttorney?
)
