package com.brirolor.diadoc.presentation.model

import com.brirolor.diadoc.domain.model.document.filter.Feature
import com.brirolor.diadoc.domain.model.employee.MyEmployee
import com.brirolor.diadoc.domain.model.powerOfAttorney.InitialSigningInfo

/**
 * What the document creation screen needs to offer its actions: the user's employee record in the
 * organisation (its permissions), the organisation's features, and the signing certificate with
 * its default power of attorney, or null when the user has no certificate to sign with.
 */
data class DocumentCreationInfo(
    val employee: MyEmployee,
    val features: List<Feature>,
    val signingInitInfo: InitialSigningInfo?
)
