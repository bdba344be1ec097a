/*
 * Maps a buyer's title to the XML element UniversalTransferDocumentBuyerTitle through Simple XML
 * field annotations, nesting the employee, other issuer, operation code and signer types as child
 * elements.
 */
package com.brirolor.diadoc.domain.model.document.transfer

import java.util.ArrayList

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * Every member has required = false, so a null one is left out of the XML; Signers is written as a
 * wrapper element holding each signer reference.
 */
@Root(name = "UniversalTransferDocumentBuyerTitle")
class UTDBuyerTitle(
    @field:Attribute(name = "DocumentCreator", required = false)
    private val documentCreator: String?,

    @field:Attribute(name = "OperationContent", required = false)
    private val operationContent: String?,

    @field:Attribute(name = "AcceptanceDate", required = false)
    private val acceptanceDate: String?,

    @field:Element(name = "Employee", required = false)
    private val employee: UTDEmployee?,

    @field:Element(name = "OtherIssuer", required = false)
    private val otherIssuer: UTDOtherIssuer?,

    @field:Element(name = "ContentOperCode", required = false)
    private val operationCode: UTDContentOperationCode?,

    @field:ElementList(name = "Signers", required = false)
    private val signers: ArrayList<UTDSignerReference>?
)
