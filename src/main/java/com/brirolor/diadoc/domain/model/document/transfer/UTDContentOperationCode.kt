/*
 * Models the ContentOperCode element, which holds an operation code and optional details of a
 * discrepancy document.
 */
package com.brirolor.diadoc.domain.model.document.transfer

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Root

/**
 * TotalCode is the only required attribute and is a non-null Int, so it is always present; the
 * four discrepancy attributes may be absent.
 */
@Root(name = "ContentOperCode")
class UTDContentOperationCode(
    @field:Attribute(name = "TotalCode")
    private val totalCode: Int,

    @field:Attribute(name = "NameDiscrepDocument", required = false)
    private val documentName: String?,

    @field:Attribute(name = "TypeDiscrepDocument", required = false)
    private val documentType: Int?,

    @field:Attribute(name = "NumberDiscrepDocument", required = false)
    private val documentNumber: String?,

    @field:Attribute(name = "DateDiscrepDocument", required = false)
    private val documentDate: String?
)
