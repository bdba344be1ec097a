// Acting on a document on the local server stand-in (see StubServer). Web API: `v3/postMessagePatch`
// drives a document's state machine with what a box posts about it: signatures, a buyer's title and
// a signature rejection (each signed in DSS, see DssSigningService), resolutions, resolution
// requests and their denials. The document's status, actions, lists and history follow from it
// (DocumentService).
package stubserver

import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.util.Base64
import java.util.UUID
import okhttp3.mockwebserver.MockResponse

object DocumentPatchService : StubService {

    override val routes = listOf(
        Route(Api.WEB, "POST", Regex("/v3/postMessagePatch"), ::patch),
    )

    /** Resolution request types by the number the API gives them. */
    private val REQUEST_TYPES = listOf("Approvement", "Signature", "ApprovementSignature")

    private val REQUESTED_EVENT = mapOf(
        "Approvement" to "approvementRequested",
        "Signature" to "signatureRequested",
        "ApprovementSignature" to "approvementSignatureRequested"
    )

    private val operations = mutableSetOf<String>()

    /** The buyer's title (its XML) each document was signed with, by document id. */
    val recipientTitles = mutableMapOf<String, String>()

    override fun reset() {
        operations.clear()
        recipientTitles.clear()
    }

    private fun patchedContent(id: String, boxId: String): ByteArray =
        DssSigningService.patchedContents[id]?.takeIf { it.boxId == boxId }?.content ?: throw HttpError(400, "No patched content $id")

    /** Base64 as the app writes it (76-character lines). */
    fun decode(base64: String): ByteArray =
        runCatching { Base64.getMimeDecoder().decode(base64) }.getOrElse { throw HttpError(400, "Bad base64") }

    class MessagePatch(
        val BoxId: String? = null,
        val MessageId: String? = null,
        val Signatures: List<Signature>? = null,
        val Resolutions: List<Resolution>? = null,
        val ResolutionRequests: List<Request>? = null,
        val RecipientTitles: List<Titled>? = null,
        val XmlSignatureRejections: List<Titled>? = null,
        val ResolutionRequestDenials: List<Denial>? = null
    )

    class Signature(
        val Signature: String? = null,
        val PatchedContentId: String? = null,
        val ParentEntityId: String? = null,
        val IsApprovementSignature: Boolean = false,
        val PowerOfAttorney: PowerOfAttorneyRef? = null
    )

    class PowerOfAttorneyRef(val FullId: FullId? = null, val UseDefault: Boolean = false)

    class FullId(val RegistrationNumber: String? = null, val IssuerInn: String? = null)

    class Resolution(val InitialDocumentId: String? = null, val ResolutionType: Int = 0, val Comment: String? = null)

    class Request(
        val InitialDocumentId: String? = null,
        val Type: Int = 0,
        val TargetUserId: String? = null,
        val TargetDepartmentId: String? = null,
        val Comment: String? = null
    )

    class Titled(val ParentEntityId: String? = null, val SignedContent: SignedContent? = null)

    class SignedContent(val Content: String? = null, val Signature: String? = null, val PowerOfAttorney: PowerOfAttorneyRef? = null)

    class Denial(val InitialResolutionRequestId: String? = null, val Comment: String? = null)

    private fun now() = OffsetDateTime.now(ZoneOffset.ofHours(3)).toString()

    /** The patch's document as the caller's box holds it; 404 otherwise. */
    private fun document(view: DocumentService.BoxView, messageId: String, documentId: String?): Document =
        view.held(messageId, documentId) ?: throw HttpError(404, "Document $documentId not found")

    /** The open request of [type] addressed to the caller; 409 when there is none. */
    private fun openRequest(view: DocumentService.BoxView, doc: Document, type: String): ResolutionRequest =
        view.addressed(doc).firstOrNull { it.isOpen && it.type == type } ?: throw HttpError(409, "No open $type request to the user")

    private fun patch(exchange: Exchange): MockResponse {
        val state = exchange.state
        val operationId = exchange.requireQuery("operationId")
        if (!operations.add(operationId)) return json(emptyMap<String, Any>())
        val patch = exchange.bodyAs(MessagePatch::class.java)
        val viewer = state.viewer(state.webUser(exchange.header("Authorization")), patch.BoxId ?: throw HttpError(400, "No BoxId"))
        val view = DocumentService.BoxView(state, viewer)
        val messageId = patch.MessageId ?: throw HttpError(400, "No MessageId")
        val userId = viewer.user.userId
        val at = now()
        fun event(doc: Document, type: String, comment: String? = null, requestId: String? = null) {
            doc.history += HistoryEvent(type, viewer.boxId, userId, viewer.employee.departmentId, at, comment, requestId)
        }

        patch.Signatures.orEmpty().forEach { signature ->
            val doc = document(view, messageId, signature.ParentEntityId)
            val content = signature.PatchedContentId?.let { patchedContent(it, viewer.boxId) } ?: doc.content.toByteArray()
            val signer = DssSigningService.requireSignature(signature.Signature, content, viewer.boxId)
            if (signature.IsApprovementSignature) {
                val request = openRequest(view, doc, "ApprovementSignature")
                request.status = "Signed"
                event(doc, "documentApprovedWithSignature", requestId = request.id)
            } else {
                signAsSide(view, doc, at, ::event)
            }
            signature.PowerOfAttorney?.let { doc.powerOfAttorneyStatus = checkPowerOfAttorney(state, viewer, it, signer) }
        }
        patch.RecipientTitles.orEmpty().forEach { title ->
            val doc = document(view, messageId, title.ParentEntityId)
            val content = decode(title.SignedContent?.Content ?: throw HttpError(400, "No title"))
            val signer = DssSigningService.requireSignature(title.SignedContent.Signature, content, viewer.boxId)
            if (doc.toBoxId != viewer.boxId || doc.state != "WaitingForRecipientSignature") throw HttpError(409, "The document waits for no buyer's title")
            signAsSide(view, doc, at, ::event)
            recipientTitles[doc.documentId] = String(content)
            title.SignedContent.PowerOfAttorney?.let { doc.powerOfAttorneyStatus = checkPowerOfAttorney(state, viewer, it, signer) }
        }
        patch.XmlSignatureRejections.orEmpty().forEach { rejection ->
            val doc = document(view, messageId, rejection.ParentEntityId)
            val content = decode(rejection.SignedContent?.Content ?: throw HttpError(400, "No rejection"))
            DssSigningService.requireSignature(rejection.SignedContent.Signature, content, viewer.boxId)
            if (doc.toBoxId != viewer.boxId || doc.state != "WaitingForRecipientSignature") throw HttpError(409, "The document waits for no signature")
            doc.state = "SignatureRejected"
            closeRequests(view, doc, "Denied")
            event(doc, "documentXmlSignatureRejection", rejectionReason(content))
        }
        patch.Resolutions.orEmpty().forEach { resolution ->
            val doc = document(view, messageId, resolution.InitialDocumentId)
            val request = openRequest(view, doc, "Approvement")
            val approved = when (resolution.ResolutionType) {
                2 -> true
                3 -> false
                else -> throw HttpError(400, "Unknown ResolutionType ${resolution.ResolutionType}")
            }
            request.status = if (approved) "Approved" else "Disapproved"
            event(doc, if (approved) "documentApproved" else "documentDisapproved", resolution.Comment, request.id)
        }
        patch.ResolutionRequests.orEmpty().forEach { requested ->
            val doc = document(view, messageId, requested.InitialDocumentId)
            if (!viewer.employee.may("RequestResolutions")) throw HttpError(403, "The user may not request resolutions")
            val type = REQUEST_TYPES.getOrNull(requested.Type) ?: throw HttpError(400, "Unknown request type ${requested.Type}")
            val department = requested.TargetDepartmentId
            val target = requested.TargetUserId.takeIf { department == null }
            if (department == null && target == null) throw HttpError(400, "No target")
            if (department != null && department != ROOT && viewer.org.department(department) == null) throw HttpError(400, "Unknown department $department")
            if (target != null && viewer.org.employee(target)?.takeUnless { it.isBlocked } == null) throw HttpError(400, "Unknown employee $target")
            val request = ResolutionRequest(UUID.randomUUID().toString(), viewer.boxId, type, userId, target, department, requested.Comment, at)
            doc.resolutionRequests += request
            event(doc, REQUESTED_EVENT.getValue(type), requested.Comment, request.id)
        }
        patch.ResolutionRequestDenials.orEmpty().forEach { denial ->
            val doc = state.documents.firstOrNull { doc -> doc.messageId == messageId && doc.resolutionRequests.any { it.id == denial.InitialResolutionRequestId } }
                ?.takeIf(view::holds) ?: throw HttpError(404, "Request ${denial.InitialResolutionRequestId} not found")
            val request = view.addressed(doc).firstOrNull { it.id == denial.InitialResolutionRequestId && it.isOpen }
                ?: throw HttpError(409, "The request is not open for the user")
            request.status = "Denied"
            event(doc, "signatureRequestDenied", denial.Comment, request.id)
        }
        return json(emptyMap<String, Any>())
    }

    /**
     * The caller's box signs the document as its side: the sender's signature sends a draft, the
     * recipient's completes the exchange. A request to the user to sign it is fulfilled.
     */
    private fun signAsSide(view: DocumentService.BoxView, doc: Document, at: String, event: (Document, String, String?, String?) -> Unit) {
        val boxId = view.boxId
        val mayOrAsked = view.viewer.employee.may("SignDocuments") || view.addressed(doc).any { it.isOpen && it.type == "Signature" }
        if (!mayOrAsked) throw HttpError(403, "The user may not sign documents")
        when {
            doc.state == "WaitingForSenderSignature" && doc.fromBoxId == boxId -> {
                doc.state = if (doc.needRecipientSignature) "WaitingForRecipientSignature" else "Delivered"
                doc.sentAt = at
                doc.deliveredAt = at
                event(doc, "documentSent", null, null)
            }
            doc.state == "WaitingForRecipientSignature" && doc.toBoxId == boxId -> {
                doc.state = "Signed"
                event(doc, "documentSignedByOtherSide", null, null)
            }
            else -> throw HttpError(409, "The document waits for no signature of the box")
        }
        closeRequests(view, doc, "Signed")
    }

    /**
     * The check of the power of attorney a signature names: valid when it is a grant of the box to
     * the signer in force now (the default one for UseDefault).
     */
    /**
     * The check of the power of attorney a signature was made under, by the rule prevalidation
     * follows: the grant is in force and its confidant's INN is that of the signer's certificate.
     */
    private fun checkPowerOfAttorney(state: ServerState, viewer: Viewer, ref: PowerOfAttorneyRef, thumbprint: String): String {
        val grant = state.seed.powersOfAttorney.firstOrNull {
            it.boxId == viewer.boxId &&
                if (ref.UseDefault) it.isDefault && it.confidantUserId == viewer.user.userId
                else it.registrationNumber == ref.FullId?.RegistrationNumber && it.issuerInn == ref.FullId.IssuerInn
        }
        val signer = state.seed.certificates.firstOrNull { it.boxId == viewer.boxId && it.thumbprint.equals(thumbprint, true) }
        return if (grant?.isActual() == true && grant.confidantInn == signer?.inn) "IsValid" else "IsNotValid"
    }

    /** Open signature requests to the user about the document end with [status]. */
    private fun closeRequests(view: DocumentService.BoxView, doc: Document, status: String) {
        view.addressed(doc).filter { it.isOpen && it.type == "Signature" }.forEach { it.status = status }
    }

    /** The reason written in a rejection DssSigningService made. */
    private fun rejectionReason(content: ByteArray): String? =
        Regex("<SignatureRejection[^>]*>(.*)</SignatureRejection>", RegexOption.DOT_MATCHES_ALL).find(String(content))?.groupValues?.get(1)
}
