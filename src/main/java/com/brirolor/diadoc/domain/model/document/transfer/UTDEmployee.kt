/*
 * Describes the Employee element as six optional string attributes: name parts, position and
 * basis.
 */
package com.brirolor.diadoc.domain.model.document.transfer

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Root

/**
 * These six attribute names match the first six of OtherIssuer, which adds organization
 * attributes; a null field omits its attribute.
 */
@Root(name = "Employee")
class UTDEmployee(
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
    private val employeeInfo: String?
)
