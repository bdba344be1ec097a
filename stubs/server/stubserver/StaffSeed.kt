// Seed sections of the local server stand-in (see StubServer) for the people of an organisation,
// its partners, certificates, powers of attorney, feature flags and print forms. Times are ISO
// date-times; the API sends them as .NET ticks.
package stubserver

import java.time.OffsetDateTime

/** Who works in an organisation (and its one box). */
class BoxStaff(val orgId: String = "", val boxId: String = "", val members: List<StaffMember> = emptyList())

/**
 * A person in the organisation: a seeded [User] or someone named here. [actions]: CreateDocuments,
 * DeleteRestoreDocuments, SignDocuments, AddResolutions, RequestResolutions, ManageCounteragents.
 */
class StaffMember(
    val userId: String = "",
    val name: String? = null,
    /** The all-zero id: the head office. */
    val departmentId: String = "00000000-0000-0000-0000-000000000000",
    val actions: List<String> = emptyList(),
    val isBlocked: Boolean = false
)

/** A counterparty of [boxId]; [status]: IsMyPartner, InvitesMe, IsInvitedByMe or Rejected. */
class Partner(
    val boxId: String = "",
    val partnerBoxId: String = "",
    val name: String = "",
    val inn: String = "",
    val kpp: String? = null,
    val status: String = "IsMyPartner",
    val isRoaming: Boolean = false,
    val liquidatedAt: String? = null,
    val departments: List<PartnerDepartment> = emptyList()
)

class PartnerDepartment(
    val id: String = "",
    val parentDepartmentId: String = "00000000-0000-0000-0000-000000000000",
    val name: String = "",
    val abbreviation: String = "",
    val address: String? = null,
    val kpp: String? = null,
    val isVisible: Boolean = true
)

/**
 * A signing certificate of [userId] usable in [boxId]; [type] Token or Dss, [subjectType] LegalEntity,
 * PhysicalPerson or IndividualEntity. [signerDetails] are the signer authorities stored for it, per
 * document title type.
 */
class UserCertificate(
    val userId: String = "",
    val boxId: String = "",
    val thumbprint: String = "",
    val type: String = "Token",
    val isDefault: Boolean = false,
    val subjectType: String = "LegalEntity",
    val inn: String = "",
    val organizationName: String = "",
    val lastName: String = "",
    val firstName: String = "",
    val middleName: String = "",
    val validTo: String = "",
    val signerDetails: List<SignerAuthority> = emptyList()
) {
    val shortName get() = "$lastName ${firstName.take(1)}. ${middleName.take(1)}.".replace(" . ", " ").trim()
}

class SignerAuthority(
    val documentTitleType: Int = 0,
    val jobTitle: String = "",
    val signerStatus: String? = null,
    val signerPowers: String? = null,
    val signerPowersBase: String? = null,
    val signerOrgPowersBase: String? = null,
    val registrationCertificate: String? = null,
    val signerInfo: String? = null
)

/**
 * A power of attorney issued to [confidantUserId] for work in [boxId]. [issuerType]: LegalEntity,
 * ForeignEntity, IndividualEntity or PhysicalEntity; a physical issuer's [issuerName] is "Last First
 * Middle".
 */
class PowerOfAttorneyGrant(
    val boxId: String = "",
    val confidantUserId: String = "",
    val confidantInn: String = "",
    val registrationNumber: String = "",
    val issuerInn: String = "",
    val issuerKpp: String? = null,
    val issuerType: String = "LegalEntity",
    val issuerName: String = "",
    val startAt: String = "",
    val expireAt: String = "",
    val isDefault: Boolean = false,
    val isRevoked: Boolean = false
) {
    fun isActual(now: OffsetDateTime = OffsetDateTime.now()) =
        !isRevoked && !OffsetDateTime.parse(startAt).isAfter(now) && OffsetDateTime.parse(expireAt).isAfter(now)
}

class BoxFeatures(val boxId: String = "", val features: List<String> = emptyList())

/** A document's print form, ready [renderSeconds] after it is first asked for. */
class PrintForm(
    val boxId: String = "",
    val messageId: String = "",
    val documentId: String = "",
    val title: String = "",
    val renderSeconds: Long = 0
)

/** .NET ticks (100 ns since 0001-01-01 UTC) of an ISO date-time. */
fun dotNetTicks(isoDateTime: String): Long =
    OffsetDateTime.parse(isoDateTime).toInstant().toEpochMilli() * 10_000 + 621_355_968_000_000_000L

/** The organisation staff of [boxId] in which [user] works unblocked; 403 otherwise. */
fun ServerState.staffOf(user: User, boxId: String): BoxStaff =
    seed.staff.firstOrNull { staff -> staff.boxId == boxId && staff.members.any { it.userId == user.userId && !it.isBlocked } }
        ?: throw HttpError(403, "Box $boxId is not available")

fun ServerState.memberName(member: StaffMember): String = member.name ?: user(member.userId)?.name.orEmpty()
