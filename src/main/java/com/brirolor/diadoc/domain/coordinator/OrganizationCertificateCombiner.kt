/*
 * Zip combiner that keeps only the title and requisites of the organization aggregate and joins
 * them with the DSS-certificate flag, dropping the id, box id and document count.
 */
package com.brirolor.diadoc.domain.coordinator

import com.brirolor.diadoc.domain.model.document.filter.OrganizationCertificateAggregate
import com.brirolor.diadoc.domain.model.organization.OrganizationAggregate

import io.reactivex.functions.BiFunction

object OrganizationCertificateCombiner : BiFunction<OrganizationAggregate, Boolean, OrganizationCertificateAggregate> {

    override fun apply(organization: OrganizationAggregate, hasDssCertificate: Boolean): OrganizationCertificateAggregate =
        OrganizationCertificateAggregate(organization.title, organization.requisites, hasDssCertificate)

}
