/*
 * Three flags for whether an employee may sign, request resolutions and create documents.
 */
package com.brirolor.diadoc.domain.model.employee

data class Permissions(
    val maySignDocuments: Boolean,
    val mayRequestResolutions: Boolean,
    val mayCreateDocuments: Boolean
)
