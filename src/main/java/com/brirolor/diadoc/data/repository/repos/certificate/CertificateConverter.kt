/*
 * Builds Certificate domain models from a certificate list response as an RxJava Function. Every
 * certificate gets the constructor's boxId, while inn only decides attorneyIsAvailable. Dates go
 * through dateTimeMapper, reached via the repository and certificateMapper scopes.
 */
package com.brirolor.diadoc.data.repository.repos.certificate

import com.brirolor.diadoc.data.network.model.certificate.ApiCertificateType
import com.brirolor.diadoc.data.network.model.certificate.ApiCertificatesObject
import com.brirolor.diadoc.data.network.model.certificate.CertificateSubjectType
import com.brirolor.diadoc.domain.model.certificate.Certificate
import io.reactivex.functions.Function

class CertificateConverter(
    private val repository: CertificateRepository,
    private val boxId: String,
    private val inn: String
) : Function<ApiCertificatesObject, List<Certificate>> {

    override fun apply(response: ApiCertificatesObject): List<Certificate> {
        val certificates = with(repository) {
            with(certificateMapper) {
                // isDss is true only for the Dss type, and thumbprint and organizationName also
                // fall back to empty strings. A physical-person certificate with a null INN counts
                // as differing from inn, so it gets attorneyIsAvailable true. For example, with
                // inn 7701, INN 5000 gives true and INN 7701 gives false.
                response.certificates?.map {
                    // attorneyIsAvailable is true only for a physical-person signer whose INN differs
                    // from the given inn. It is false for every other subject type. Missing names
                    // become empty strings, and a missing default flag counts as false.
                    Certificate(
                        boxId = boxId,
                        thumbprint = it.thumbprint.orEmpty(),
                        userFirstName = it.userFirstName.orEmpty(),
                        userMiddleName = it.userMiddleName.orEmpty(),
                        userLastName = it.userLastName.orEmpty(),
                        userShortName = it.userShortName.orEmpty(),
                        organizationName = it.organizationName.orEmpty(),
                        privateValidTo = dateTimeMapper.map(it.privateKeyValidTo),
                        isDss = it.type == ApiCertificateType.Dss,
                        isDefault = it.isDefault ?: false,
                        attorneyIsAvailable = (it.subjectType == CertificateSubjectType.PhysicalPerson) && it.inn != inn
                    )
                }
            }
        }

        // A null certificate list yields an empty list, never null.
        return certificates ?: emptyList()
    }
}
