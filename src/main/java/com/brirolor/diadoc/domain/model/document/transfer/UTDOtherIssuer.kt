/*
 * Describes the OtherIssuer element: the same six person attributes as Employee plus an
 * organization name and basis, all optional strings.
 */
package com.brirolor.diadoc.domain.model.document.transfer

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Root

/**
 * Because every attribute has required = false, a null field is simply omitted from the written
 * XML, so any subset of the eight attributes may appear.
 */
@Root(name = "OtherIssuer")
class UTDOtherIssuer(
    @field:Attribute(name = "LastName", required = false)
    private val lastName: String?,

    @field:Attribute(name = "FirstName", required = false)
    private val firstName: String?,

    @field:Attribute(name = "MiddleName", required = false)
    private val middleName: String?,

    @field:Attribute(name = "Position", required = false)
    private val position: String?,

    @field:Attribute(name = "EmployeeBase", required = false)
    private val employeeBase: String?,

    @field:Attribute(name = "EmployeeInfo", required = false)
    private val employeeInfo: String?,

    @field:Attribute(name = "OrganizationName", required = false)
    private val organizationName: String?,

    @field:Attribute(name = "OrganizationBase", required = false)
    private val organizationBase: String?
)
