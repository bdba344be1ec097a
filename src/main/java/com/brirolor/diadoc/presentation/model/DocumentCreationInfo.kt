package com.brirolor.diadoc.presentation.model

import com.brirolor.diadoc.domain.model.common.DepartmentAggregate
import com.brirolor.diadoc.domain.model.document.filter.Feature
import com.brirolor.diadoc.domain.model.employee.MyEmployee
import com.brirolor.diadoc.domain.model.powerOfAttorney.InitialSigningInfo

/**
 * What the document creation screen learns when it opens: the user as an employee of the box
 * (with the permissions that decide the offered actions), the box's features, when the user has a
 * signing certificate the certificate with its power of attorney, the organisation's departments and
 * whether the box has counterparties to send to.
 */
data class DocumentCreationInfo(
    val employee: MyEmployee,
    val features: List<Feature>,
    val signingInitInfo: InitialSigningInfo?,
    val departments: List<DepartmentAggregate>,
    val hasContractors: Boolean
)
