/*
 * Models the PowerOfAttorney element: an optional FullId child and a UseDefault flag.
 */
package com.brirolor.diadoc.domain.model.document.transfer

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "PowerOfAttorney")
class UTDPowerOfAttorney(
    @field:Element(name = "FullId", required = false)
    private val powerOfAttorneyFullId: UTDPowerOfAttorneyFullId?
) {
    /**
     * This is not a constructor parameter, so any instance built in Kotlin carries false here.
     */
    @field:Attribute(name = "UseDefault", required = false)
    private val useDefault: Boolean = false
}
