/*
 * Immutable certificate summary: title, requisites text and a hasDssCertificate flag.
 */
package com.brirolor.diadoc.domain.model.document.filter

data class OrganizationCertificateAggregate(
    val title: String,
    val requisites: String,
    val hasDssCertificate: Boolean
)
