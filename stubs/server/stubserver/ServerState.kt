// State of the local server stand-in (see StubServer): what seed.json holds, and what the
// requests change.
package stubserver

import java.io.InputStreamReader
import java.time.OffsetDateTime
import java.util.UUID

class User(
    val userId: String = "",
    val login: String = "",
    val email: String = "",
    val password: String? = null,
    val phone: String = "",
    val name: String = "",
    /** "Phone" or "Totp" when sign-in needs a second factor. */
    val secondFactor: String? = null,
    /** Base32 secret of the user's authenticator app; none: not subscribed to TOTP. */
    val totpSecret: String? = null
)

/** The all-zero GUID: no department, that is, the organisation's head office. */
const val ROOT = "00000000-0000-0000-0000-000000000000"

class Address(
    val zipCode: String? = null,
    /** Region code, e.g. "77" for Moscow. */
    val region: String? = null,
    val territory: String? = null,
    val city: String? = null,
    val locality: String? = null,
    val street: String? = null,
    val building: String? = null,
    val block: String? = null,
    val apartment: String? = null
)

class Department(
    val departmentId: String = "",
    /** [ROOT] for a department directly under the head office. */
    val parentDepartmentId: String = ROOT,
    val name: String = "",
    val abbreviation: String = "",
    val kpp: String? = null,
    val address: Address? = null,
    /** Whether counterparties see the department in the partner's department list. */
    val isVisible: Boolean = true
)

/**
 * A person working in an organisation: a seeded [User] (who can sign in), or someone named here.
 * [actions] are the allowed actions: CreateDocuments, DeleteRestoreDocuments, SignDocuments,
 * AddResolutions, RequestResolutions, ManageCounteragents.
 */
class Employee(
    val userId: String = "",
    val name: String? = null,
    val departmentId: String = ROOT,
    val position: String = "",
    val actions: List<String> = emptyList(),
    val isBlocked: Boolean = false
) {
    fun may(action: String) = action in actions
}

/** A counterparty link of a box; [status]: IsMyPartner, InvitesMe, IsInvitedByMe or Rejected. */
class Counterparty(val boxId: String = "", val status: String = "IsMyPartner", val isRoaming: Boolean = false)

/**
 * An organisation with its one box; [liquidationDate] is an ISO date-time. Its [counterparties] are
 * other organisations, and an organisation's [departments] are what its counterparties see as the
 * partner's departments.
 */
class Organization(
    val orgId: String = "",
    val boxId: String = "",
    val shortName: String = "",
    val fullName: String = "",
    val inn: String = "",
    val kpp: String? = null,
    val liquidationDate: String? = null,
    val departments: List<Department> = emptyList(),
    val employees: List<Employee> = emptyList(),
    val counterparties: List<Counterparty> = emptyList()
) {
    fun employee(userId: String): Employee? = employees.firstOrNull { it.userId == userId }

    fun department(departmentId: String): Department? = departments.firstOrNull { it.departmentId == departmentId }

    /** Whether [departmentId] is [ancestorId] or lies below it; everything lies below [ROOT]. */
    fun isWithin(departmentId: String, ancestorId: String): Boolean {
        var current: String? = departmentId
        while (current != null) {
            if (current == ancestorId) return true
            current = if (current == ROOT) null else department(current)?.parentDepartmentId ?: ROOT
        }
        return false
    }
}

/** A document type the boxes may use: its functions with their format versions. */
class DocumentKind(
    val typeNamedId: String = "",
    val title: String = "",
    val isFormal: Boolean = false,
    val functions: List<DocumentKindFunction> = emptyList()
)

class DocumentKindFunction(val name: String = "", val versions: List<String> = emptyList())

/**
 * A request inside one box to a colleague or department: [type] Approvement, Signature or
 * ApprovementSignature; [status] Open, Approved, Disapproved, Signed, Denied or Cancelled.
 */
class ResolutionRequest(
    val id: String = "",
    val boxId: String = "",
    val type: String = "",
    val authorUserId: String = "",
    val targetUserId: String? = null,
    val targetDepartmentId: String? = null,
    val comment: String? = null,
    val createdAt: String = "",
    var status: String = "Open"
) {
    val isOpen get() = status == "Open"
}

/**
 * One history item: [type] is the wire name (documentSent, approvementRequested, …); [boxId] and
 * [userId] tell who acted. Times are ISO date-times.
 */
class HistoryEvent(
    val type: String = "",
    val boxId: String = "",
    val userId: String = "",
    val departmentId: String? = null,
    val at: String = "",
    val comment: String? = null,
    val resolutionRequestId: String? = null
)

/**
 * A document (one per message here), sent from one box and department to another; internal when
 * both boxes are the same. [state]: WaitingForSenderSignature (a draft, not sent yet),
 * WaitingForRecipientSignature, Signed, SignatureRejected or Delivered (no signature asked).
 * [date] is the document's own date (yyyy-MM-dd); [content] the file's text.
 */
class Document(
    val documentId: String = "",
    val messageId: String = "",
    val fromBoxId: String = "",
    val fromDepartmentId: String = ROOT,
    val toBoxId: String = "",
    val toDepartmentId: String = ROOT,
    val typeNamedId: String = "",
    val function: String = "default",
    val version: String = "v1",
    val title: String? = null,
    val number: String = "",
    val date: String = "",
    val grounds: String? = null,
    val totalSum: Double? = null,
    val totalVat: Double? = null,
    val currencyCode: String = "643",
    val correctionTotalInc: Double? = null,
    val correctionTotalDec: Double? = null,
    val correctionVatInc: Double? = null,
    val correctionVatDec: Double? = null,
    val fileName: String = "",
    val content: String = "",
    val needRecipientSignature: Boolean = false,
    /** Signed by the sender when posted, whether or not it was sent then (DelaySend). */
    val isSignedBySender: Boolean = false,
    var state: String = "Delivered",
    val isTest: Boolean = false,
    val originalDocumentId: String? = null,
    /** Check result of the signer's power of attorney: IsValid, IsNotValid, CanNotBeValidated, ValidationError. */
    var powerOfAttorneyStatus: String? = null,
    val createdAt: String = "",
    var sentAt: String? = null,
    var deliveredAt: String? = null,
    val deletedInBoxes: MutableSet<String> = mutableSetOf(),
    val resolutionRequests: MutableList<ResolutionRequest> = mutableListOf(),
    val history: MutableList<HistoryEvent> = mutableListOf()
) {
    val isInternal get() = fromBoxId == toBoxId
}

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

/** A document's print form, ready [renderSeconds] after it is first asked for in the box. */
class PrintForm(
    val boxId: String = "",
    val documentId: String = "",
    val renderSeconds: Long = 0
)

class Seed(
    val users: List<User> = emptyList(),
    val organizations: List<Organization> = emptyList(),
    val documentTypes: List<DocumentKind> = emptyList(),
    val documents: MutableList<Document> = mutableListOf(),
    val certificates: List<UserCertificate> = emptyList(),
    val powersOfAttorney: List<PowerOfAttorneyGrant> = emptyList(),
    val boxFeatures: List<BoxFeatures> = emptyList(),
    val printForms: List<PrintForm> = emptyList(),
    val chat: ChatSeed = ChatSeed()
)

/** A user at work in one box. */
class Viewer(val user: User, val org: Organization, val employee: Employee) {
    val boxId get() = org.boxId
}

class Session(val sid: String, val refreshToken: String, val userId: String, var expired: Boolean = false)

class ServerState(val seed: Seed) {

    val users: List<User> get() = seed.users
    val organizations: List<Organization> get() = seed.organizations
    val documents: MutableList<Document> get() = seed.documents

    /** Active and expired sessions by session id. */
    val sessions = mutableMapOf<String, Session>()

    /** Support chat issues of every user, with their messages. */
    val chatIssues: MutableList<ChatIssue> = seed.chat.issues.toMutableList()

    /** Web API access tokens (see WebTokenService), each with the session id it was issued for. */
    val webTokens = mutableMapOf<String, String>()

    fun user(userId: String): User? = users.firstOrNull { it.userId == userId }

    fun newSession(user: User): Session =
        Session(UUID.randomUUID().toString(), UUID.randomUUID().toString(), user.userId).also { sessions[it.sid] = it }

    /** The user of an `Authorization: auth.sid <sid>` header; 401 for a missing or expired session. */
    fun sessionUser(authorization: String?): User {
        val sid = authorization?.removePrefix("auth.sid ")
        val session = sessions[sid]?.takeUnless { it.expired } ?: throw HttpError(401)
        return user(session.userId) ?: throw HttpError(401)
    }

    /** The user of an `Authorization: Bearer <token>` header; 401 unless the token's session is active. */
    fun webUser(authorization: String?): User =
        sessionUser(webTokens[authorization?.removePrefix("Bearer ")]?.let { "auth.sid $it" })

    fun organization(boxId: String): Organization? = organizations.firstOrNull { it.boxId == boxId }

    /** The organisations where [user] works and is not blocked. */
    fun organizationsOf(user: User): List<Organization> =
        organizations.filter { org -> org.employee(user.userId)?.takeUnless { it.isBlocked } != null }

    /** [user] at work in the box: 403 when the box is not one of theirs. */
    fun viewer(user: User, boxId: String): Viewer {
        val org = organization(boxId) ?: throw HttpError(403, "Box $boxId is not available")
        val employee = org.employee(user.userId)?.takeUnless { it.isBlocked } ?: throw HttpError(403, "Box $boxId is not available")
        return Viewer(user, org, employee)
    }

    /** What a person is called: the seeded user's name, else the employee's. */
    fun personName(userId: String): String =
        user(userId)?.name ?: organizations.firstNotNullOfOrNull { it.employee(userId)?.name }.orEmpty()

    companion object {
        fun seeded(): ServerState {
            val stream = ServerState::class.java.getResourceAsStream("/stubserver/seed.json")!!
            return ServerState(InputStreamReader(stream, Charsets.UTF_8).use { Exchange.GSON.fromJson(it, Seed::class.java) })
        }
    }
}
