// The caller's signing means in a box on the local server stand-in (see StubServer): certificates,
// the signer authority stored per certificate, powers of attorney and their prevalidation. Web API:
// `Authorization: Bearer <token>` (see WebTokenService).
package stubserver

import java.time.OffsetDateTime
import okhttp3.mockwebserver.MockResponse

/**
 * Answers only from the seeded certificates and powers of attorney; prevalidation here compares
 * the stored fields with the clock and with the certificate's INN, and looks up no certificate
 * store or registry as the real service does.
 */
object SigningService : StubService {

    override val routes = listOf(
        Route(Api.WEB, "GET", Regex("/getMyCertificates"), ::certificates),
        Route(Api.WEB, "GET", Regex("/v2/extendedSignerDetails"), ::signerDetails),
        Route(Api.WEB, "GET", Regex("/GetEmployeePowersOfAttorney"), ::powersOfAttorney),
        Route(Api.WEB, "POST", Regex("/PrevalidatePowerOfAttorney"), ::prevalidate),
    )

    /** The web user, who must work in the box. */
    private fun caller(exchange: Exchange, boxId: String): User =
        exchange.state.viewer(exchange.state.webUser(exchange.header("Authorization")), boxId).user

    private fun certificatesOf(state: ServerState, user: User, boxId: String) =
        state.seed.certificates.filter { it.userId == user.userId && it.boxId == boxId }

    /** The caller's certificates for the box; 404 when there is none. */
    private fun certificates(exchange: Exchange): MockResponse {
        val boxId = exchange.requireQuery("boxId")
        val certificates = certificatesOf(exchange.state, caller(exchange, boxId), boxId)
        if (certificates.isEmpty()) throw HttpError(404, "No certificates")
        return json(mapOf("Certificates" to certificates.map {
            mapOf(
                "Thumbprint" to it.thumbprint, "Type" to it.type, "IsDefault" to it.isDefault, "Inn" to it.inn,
                "OrganizationName" to it.organizationName, "SubjectType" to it.subjectType,
                "PrivateKeyValidTo" to ticks(it.validTo),
                "UserFirstName" to it.firstName, "UserLastName" to it.lastName, "UserMiddleName" to it.middleName,
                "UserShortName" to it.shortName
            )
        }))
    }

    /** The authority stored for the caller's certificate and the title type; 404 when none. */
    private fun signerDetails(exchange: Exchange): MockResponse {
        val boxId = exchange.requireQuery("boxId")
        val thumbprint = exchange.requireQuery("thumbprint")
        val titleType = exchange.requireQuery("documentTitleType").toIntOrNull() ?: throw HttpError(400, "Bad documentTitleType")
        val certificate = certificatesOf(exchange.state, caller(exchange, boxId), boxId).firstOrNull { it.thumbprint.equals(thumbprint, true) }
            ?: throw HttpError(404, "Certificate not found")
        val details = certificate.signerDetails.firstOrNull { it.documentTitleType == titleType }
            ?: throw HttpError(404, "No signer details")
        return json(mapOf(
            "RegistrationCertificate" to details.registrationCertificate, "JobTitle" to details.jobTitle,
            "SignerStatus" to details.signerStatus, "SignerPowers" to details.signerPowers, "Inn" to certificate.inn,
            "SignerPowersBase" to details.signerPowersBase, "SignerOrgPowersBase" to details.signerOrgPowersBase,
            "SignerInfo" to details.signerInfo
        ))
    }

    /** The caller's powers of attorney in the box; with `onlyActual`, only those in force now. */
    private fun powersOfAttorney(exchange: Exchange): MockResponse {
        val boxId = exchange.requireQuery("boxId")
        val user = caller(exchange, boxId)
        val onlyActual = exchange.query("onlyActual").toBoolean()
        val grants = exchange.state.seed.powersOfAttorney
            .filter { it.boxId == boxId && it.confidantUserId == user.userId && (!onlyActual || it.isActual()) }
        return json(mapOf("PowersOfAttorney" to grants.map { grant ->
            val names = user.name.split(' ')
            mapOf(
                "PowerOfAttorney" to mapOf(
                    "FullId" to mapOf("RegistrationNumber" to grant.registrationNumber, "IssuerInn" to grant.issuerInn),
                    "Issuer" to issuer(grant),
                    "Confidant" to mapOf(
                        "PersonName" to mapOf("LastName" to names.getOrNull(0), "FirstName" to names.getOrNull(1), "MiddleName" to names.getOrNull(2)),
                        "Inn" to grant.confidantInn
                    ),
                    "StartAt" to mapOf("Ticks" to ticks(grant.startAt)),
                    "ExpireAt" to mapOf("Ticks" to ticks(grant.expireAt))
                ),
                "IsDefault" to grant.isDefault
            )
        }))
    }

    private fun issuer(grant: PowerOfAttorneyGrant): Map<String, Any?> {
        val part: Map<String, Any?> = when (grant.issuerType) {
            "PhysicalEntity" -> grant.issuerName.split(' ').let { names ->
                mapOf("Inn" to grant.issuerInn, "PersonName" to mapOf("LastName" to names.getOrNull(0), "FirstName" to names.getOrNull(1), "MiddleName" to names.getOrNull(2)))
            }
            "IndividualEntity" -> mapOf("Inn" to grant.issuerInn, "OrganizationName" to grant.issuerName)
            else -> mapOf("Inn" to grant.issuerInn, "Kpp" to grant.issuerKpp, "OrganizationName" to grant.issuerName)
        }
        return mapOf("Type" to grant.issuerType, grant.issuerType to part)
    }

    /**
     * Checks the power of attorney named by registration number and issuer INN against the caller's
     * certificate in the body: it must exist in the box, be in force, and be issued to the
     * certificate's owner (the confidant's INN is the certificate's).
     */
    private fun prevalidate(exchange: Exchange): MockResponse {
        val boxId = exchange.requireQuery("boxId")
        val user = caller(exchange, boxId)
        val number = exchange.requireQuery("registrationNumber")
        val issuerInn = exchange.requireQuery("issuerInn")
        val thumbprint = (exchange.bodyAs(Map::class.java)["ConfidantCertificate"] as? Map<*, *>)?.get("Thumbprint") as? String
            ?: throw HttpError(400, "Missing ConfidantCertificate.Thumbprint")
        val certificate = certificatesOf(exchange.state, user, boxId).firstOrNull { it.thumbprint.equals(thumbprint, true) }
        val grant = exchange.state.seed.powersOfAttorney
            .firstOrNull { it.boxId == boxId && it.registrationNumber == number && it.issuerInn == issuerInn }
        val errors = when {
            grant == null -> listOf("NotFound" to "Доверенность не найдена")
            certificate == null -> listOf("CertificateNotFound" to "Сертификат не найден")
            else -> listOfNotNull(
                ("Revoked" to "Доверенность отозвана").takeIf { grant.isRevoked },
                ("Expired" to "Срок действия доверенности истёк").takeIf { !OffsetDateTime.parse(grant.expireAt).isAfter(OffsetDateTime.now()) },
                ("NotStarted" to "Доверенность ещё не действует").takeIf { OffsetDateTime.parse(grant.startAt).isAfter(OffsetDateTime.now()) },
                ("ConfidantMismatch" to "Доверенность выдана другому лицу").takeIf { grant.confidantInn != certificate.inn }
            )
        }
        return json(mapOf("PrevalidateStatus" to mapOf(
            "Severity" to if (errors.isEmpty()) "Success" else "Error",
            "StatusNamedId" to if (errors.isEmpty()) "IsValid" else "IsNotValid",
            "StatusText" to if (errors.isEmpty()) "Доверенность действительна" else "Доверенность недействительна",
            "Errors" to errors.map { (code, text) -> mapOf("Code" to code, "Text" to text) }
        )))
    }
}
