// Documents of the local server stand-in (see StubServer): the mobile API's document lists, single
// documents and filter vocabularies, and the web API's document types and counters of documents
// awaiting the user. What a box and its user see of a document (category, status, actions,
// history) is worked out on each request from ServerState.
package stubserver

import java.util.Base64
import okhttp3.mockwebserver.MockResponse

object DocumentService : StubService {

    private val LIST = Regex("/boxes/([^/]+)/messages/documents")
    private val ONE = Regex("/boxes/([^/]+)/messages/([^/]+)/documents/([^/]+)")
    private val CONDITIONS = Regex("/boxes/([^/]+)/filtering-conditions")

    override val routes = listOf(
        Route(Api.MOBILE, "GET", LIST, ::list),
        Route(Api.MOBILE, "GET", ONE, ::one),
        Route(Api.MOBILE, "GET", CONDITIONS, ::conditions),
        Route(Api.WEB, "GET", Regex("/getDocumentTypes"), ::types),
        Route(Api.WEB, "GET", Regex("/mobile/getActiveDocumentCounters"), ::counters),
    )

    private val CATEGORIES = setOf("incoming", "outgoing", "internal", "pendingResolutions", "closedResolutions")
    private val TIME_KINDS = setOf("Timestamp", "DocumentDate", "ProcessingDate")
    private val STATES = listOf("WaitingForSenderSignature", "WaitingForRecipientSignature", "Signed", "SignatureRejected", "Delivered")

    /** A document's status as one side sees it: the id the list filters by, its text and severity. */
    class Status(val id: String, val title: String, val severity: String)

    private val SENDER_TO_SIGN = Status("SenderSignatureRequired", "Требуется подписать и отправить", "warning")
    private val RECIPIENT_TO_SIGN = Status("RecipientSignatureRequired", "Требуется подписать", "warning")
    private val AWAITING_RECIPIENT = Status("WaitingForRecipientSignature", "Ожидается подпись получателя", "info")
    private val SIGNED = Status("Signed", "Документооборот завершён", "success")
    private val REJECTED = Status("SignatureRejected", "Отказано в подписи", "error")
    private val DELIVERED = Status("Delivered", "Доставлен, подпись не требуется", "success")

    fun status(state: String, recipientSide: Boolean): Status = when (state) {
        "WaitingForSenderSignature" -> SENDER_TO_SIGN
        "WaitingForRecipientSignature" -> if (recipientSide) RECIPIENT_TO_SIGN else AWAITING_RECIPIENT
        "Signed" -> SIGNED
        "SignatureRejected" -> REJECTED
        "Delivered" -> DELIVERED
        else -> error("Unknown document state $state")
    }

    /** History items that stay inside the box where they happened. */
    private val BOX_ONLY = setOf(
        "approvementRequested", "signatureRequested", "approvementSignatureRequested", "documentApproved",
        "documentDisapproved", "documentApprovedWithSignature", "signatureRequestDenied", "resolutionRequestCancellation",
        "userActionResolutionChain", "departmentActionResolutionChain", "moveToDepartmentResolutionChain",
        "resolutionChainAttached", "resolutionRouteRemoved", "delete", "restore", "documentMoved", "documentTagsChanged"
    )

    private val EVENT_TEXT = mapOf(
        "documentSent" to "Документ отправлен",
        "documentSignedByOtherSide" to "Документ подписан",
        "documentXmlSignatureRejection" to "Отказано в подписи",
        "approvementRequested" to "Запрошено согласование",
        "signatureRequested" to "Запрошена подпись",
        "approvementSignatureRequested" to "Запрошена согласующая подпись",
        "documentApproved" to "Документ согласован",
        "documentDisapproved" to "В согласовании отказано",
        "documentApprovedWithSignature" to "Документ согласован с подписью",
        "signatureRequestDenied" to "Отказано в запросе подписи",
        "resolutionRequestCancellation" to "Запрос отменён",
        "delete" to "Документ удалён",
        "restore" to "Документ восстановлен"
    )

    private val POWER_OF_ATTORNEY = mapOf(
        "IsValid" to ("МЧД действительна" to "success"),
        "IsNotValid" to ("МЧД недействительна" to "error"),
        "CanNotBeValidated" to ("МЧД не удалось проверить" to "warning"),
        "ValidationError" to ("Ошибка проверки МЧД" to "warning")
    )

    /** "Иванов Иван Иванович" → "Иванов И. И." */
    fun shortName(fullName: String): String =
        fullName.split(' ').filter(String::isNotEmpty).let { parts -> (listOf(parts.first()) + parts.drop(1).map { "${it.first()}." }).joinToString(" ") }

    /** "2025-03-12" → "12.03.2025" */
    private fun russianDate(date: String) = date.split('-').reversed().joinToString(".")

    /** The document as one user in one box sees it. */
    class BoxView(val state: ServerState, val viewer: Viewer) {

        val boxId get() = viewer.boxId

        /** The departments where the document lies in this box; none when the box does not hold it. */
        private fun departments(doc: Document): List<String> = listOfNotNull(
            doc.fromDepartmentId.takeIf { doc.fromBoxId == boxId },
            doc.toDepartmentId.takeIf { doc.toBoxId == boxId && doc.sentAt != null }
        )

        fun holds(doc: Document) = departments(doc).isNotEmpty()

        /** The document under these ids that this box holds; null when there is none. */
        fun held(messageId: String, documentId: String?): Document? =
            state.documents.firstOrNull { it.messageId == messageId && it.documentId == documentId && holds(it) }

        /** Where the document lies in this box: the recipient's department once it has arrived. */
        fun location(doc: Document) = departments(doc).last()

        /** The box's resolution requests that are addressed to the user or the user's department. */
        fun addressed(doc: Document) = doc.resolutionRequests.filter {
            it.boxId == boxId && (it.targetUserId == viewer.user.userId || it.targetDepartmentId == viewer.employee.departmentId)
        }

        /** Users see what lies in their department or below it, and what is addressed to them. */
        fun sees(doc: Document) = departments(doc).let { departments ->
            departments.any { viewer.org.isWithin(it, viewer.employee.departmentId) } || departments.isNotEmpty() && addressed(doc).isNotEmpty()
        }

        fun inCategory(doc: Document, category: String): Boolean {
            if (!sees(doc) || boxId in doc.deletedInBoxes) return false
            val addressed = addressed(doc)
            return when (category) {
                "incoming" -> !doc.isInternal && doc.toBoxId == boxId
                "outgoing" -> !doc.isInternal && doc.fromBoxId == boxId
                "internal" -> doc.isInternal
                "pendingResolutions" -> addressed.any { it.isOpen }
                else -> addressed.isNotEmpty() && addressed.none { it.isOpen }
            }
        }

        fun status(doc: Document) = status(doc.state, doc.toBoxId == boxId)

        /** Whether this box's signature is what the document waits for. */
        private fun boxToSign(doc: Document) = status(doc).let { it == SENDER_TO_SIGN || it == RECIPIENT_TO_SIGN }

        /** Documents waiting for this user: a signature the user may give, or an open request to them. */
        fun awaitsUser(doc: Document) = sees(doc) && boxId !in doc.deletedInBoxes &&
            (addressed(doc).any { it.isOpen } || boxToSign(doc) && viewer.employee.may("SignDocuments"))

        fun actions(doc: Document): List<String> {
            val employee = viewer.employee
            if (boxId in doc.deletedInBoxes) return listOfNotNull("Restore".takeIf { employee.may("DeleteRestoreDocuments") })
            val requested = addressed(doc).filter { it.isOpen }.map { it.type }
            val toSign = boxToSign(doc)
            val actions = mutableListOf<String>()
            if (toSign && (employee.may("SignDocuments") || "Signature" in requested)) {
                if (doc.state == "WaitingForSenderSignature") actions += "SignDocumentBySender"
                else actions += listOf("SignDocumentByRecipient", "RejectDocumentSigning")
            }
            if ("Approvement" in requested && employee.may("AddResolutions")) {
                actions += listOf("ResolveDocumentWithApprove", "ResolveDocumentWithDisapprove")
            }
            if ("ApprovementSignature" in requested) actions += "SignDocumentApprovingly"
            if ("Signature" in requested || "ApprovementSignature" in requested) actions += "DenyDocumentSignatureRequest"
            if (employee.may("RequestResolutions")) {
                actions += listOf("RequestDocumentApprovement", "RequestDocumentApprovementSignature")
                if (toSign) actions += "RequestDocumentPrimarySignature"
            }
            if (employee.may("DeleteRestoreDocuments")) actions += "Delete"
            return actions
        }

        fun history(doc: Document) = doc.history.filter { it.boxId == boxId || it.type !in BOX_ONLY }.sortedBy { ticks(it.at) }

        /**
         * The time of the kind the list filters on: arrival, the document's own date (the start of
         * that UTC calendar day, as the app sends a period's limits), or its last change.
         */
        fun time(doc: Document, kind: String): Long = when (kind) {
            "DocumentDate" -> ticks(doc.date + "T00:00:00Z")
            "ProcessingDate" -> history(doc).lastOrNull()?.let { ticks(it.at) } ?: ticks(doc.createdAt)
            else -> ticks(doc.deliveredAt ?: doc.sentAt ?: doc.createdAt)
        }

        private fun targetName(request: ResolutionRequest?): String? =
            request?.targetUserId?.let { shortName(state.personName(it)) } ?: request?.targetDepartmentId?.let { viewer.org.department(it)?.name }

        private fun secondaryStatus(doc: Document): Map<String, String>? {
            val request = doc.resolutionRequests.filter { it.boxId == boxId && it.status != "Cancelled" }.maxByOrNull { ticks(it.createdAt) }
                ?: return null
            val (text, severity) = when (request.status) {
                "Open" -> when (request.type) {
                    "Approvement" -> "На согласовании"
                    "Signature" -> "На подписи"
                    else -> "На согласующей подписи"
                } + targetName(request)?.let { ": $it" }.orEmpty() to "info"
                "Approved" -> "Согласован" to "success"
                "Signed" -> "Подписан сотрудником" to "success"
                "Disapproved" -> "Не согласован" to "error"
                else -> "Отказано в подписи сотрудником" to "warning"
            }
            return mapOf("text" to text, "severity" to severity)
        }

        fun title(doc: Document): String {
            val kind = state.seed.documentTypes.firstOrNull { it.typeNamedId == doc.typeNamedId }
            return doc.title ?: listOfNotNull(
                kind?.title ?: doc.typeNamedId,
                doc.number.takeIf(String::isNotEmpty)?.let { "№ $it" },
                "от ${russianDate(doc.date)}"
            ).joinToString(" ")
        }

        private fun participant(doc: Document, boxId: String, departmentId: String): Map<String, String?> {
            val org = state.organization(boxId)
            val name = if (doc.isInternal) org?.department(departmentId)?.name ?: org?.shortName else org?.shortName
            return mapOf("boxId" to boxId, "departmentId" to departmentId, "friendlyName" to name)
        }

        private fun historyItem(doc: Document, event: HistoryEvent): Map<String, Any?> {
            val org = state.organization(event.boxId)
            val author = state.personName(event.userId)
            val department = (event.departmentId ?: org?.employee(event.userId)?.departmentId)?.let { org?.department(it) }
            val own = event.boxId == boxId
            val target = targetName(doc.resolutionRequests.firstOrNull { it.id == event.resolutionRequestId })
            val description = "${EVENT_TEXT[event.type] ?: event.type}: ${shortName(author)}" +
                (if (own) "" else ", ${org?.shortName}") + target?.let { ", адресат: $it" }.orEmpty()
            return mapOf(
                "type" to event.type,
                "category" to if (doc.isInternal || event.type in BOX_ONLY) "internal" else if (own) "outgoing" else "incoming",
                "occuredAt" to ticks(event.at),
                "description" to description,
                "comment" to event.comment,
                "box" to mapOf("name" to org?.shortName, "boxId" to event.boxId),
                "department" to department?.let { mapOf("name" to it.name) },
                "author" to mapOf("fio" to author, "position" to org?.employee(event.userId)?.position)
            )
        }

        /** The document in the mobile API's shape, with the [embed]ded parts asked for. */
        fun json(doc: Document, embed: Set<String>): Map<String, Any?> {
            val title = title(doc)
            val direction = when {
                doc.isInternal -> "Внутренний"
                doc.toBoxId == boxId -> "Входящий"
                else -> "Исходящий"
            }
            val amount = { value: Double? -> value?.let { mapOf("invariantValue" to it) } }
            val requests = doc.resolutionRequests.filter { it.boxId == boxId }
                .sortedByDescending { it in addressed(doc) }
                .map { mapOf("id" to it.id, "isResolved" to (!it.isOpen && it.status != "Cancelled"), "isCancelled" to (it.status == "Cancelled")) }
            val original = doc.originalDocumentId?.let { id -> state.documents.firstOrNull { it.documentId == id } }
            val embedded = mutableMapOf<String, Any?>()
            if ("actions" in embed) embedded["availableActions"] = actions(doc)
            if ("history" in embed) embedded["history"] = mapOf("items" to history(doc).map { historyItem(doc, it) })
            if ("links" in embed) embedded["links"] = mapOf("originalDocument" to original?.let {
                mapOf("documentId" to it.documentId, "messageId" to it.messageId, "friendlyName" to title(it))
            })
            if ("status" in embed) embedded["status"] = mapOf(
                "primary" to status(doc).let { mapOf("text" to it.title, "severity" to it.severity) },
                "secondary" to secondaryStatus(doc),
                "powerOfAttorneyGeneral" to doc.powerOfAttorneyStatus?.let { id ->
                    val (text, severity) = POWER_OF_ATTORNEY[id] ?: ("Статус МЧД: $id" to "info")
                    mapOf("text" to text, "severity" to severity, "powerOfAttorneyValidationStatusNamedId" to id)
                }
            )
            return mapOf(
                "boxId" to boxId,
                "messageId" to doc.messageId,
                "documentId" to doc.documentId,
                "captions" to mapOf("friendlyName" to title, "friendlyNameWithDirection" to "$direction: $title"),
                "fullVersion" to mapOf("typeNamedId" to doc.typeNamedId, "function" to doc.function, "version" to doc.version),
                "letterDocumentInfo" to mapOf("isTest" to doc.isTest, "resolutionWorkflow" to mapOf("document" to mapOf("requests" to requests))),
                "metadata" to mapOf(
                    "totalSum" to amount(doc.totalSum),
                    "totalVat" to amount(doc.totalVat),
                    "correctionTotalInc" to amount(doc.correctionTotalInc),
                    "correctionTotalDec" to amount(doc.correctionTotalDec),
                    "correctionVatInc" to amount(doc.correctionVatInc),
                    "correctionVatDec" to amount(doc.correctionVatDec),
                    "currencyCode" to mapOf("invariantValue" to doc.currencyCode),
                    "documentDate" to mapOf("invariantValue" to doc.date + "T00:00:00+03:00"),
                    "grounds" to doc.grounds?.let { mapOf("invariantValue" to it) }
                ),
                "participantRole" to if (doc.fromBoxId == boxId) "letterSender" else "letterRecipient",
                "participants" to mapOf(
                    "isInternal" to doc.isInternal,
                    "sender" to participant(doc, doc.fromBoxId, doc.fromDepartmentId),
                    "recipient" to participant(doc, doc.toBoxId, doc.toDepartmentId)
                ),
                "timestamps" to mapOf(
                    "createdAt" to ticks(doc.createdAt),
                    "sentAt" to doc.sentAt?.let(::ticks),
                    "deliveredAt" to doc.deliveredAt?.let(::ticks)
                ),
                "embedded" to embedded
            )
        }
    }

    /** The mobile API's session user at work in the box of the path. */
    /** The box as the web API's caller sees it. */
    fun webView(exchange: Exchange, boxId: String): BoxView =
        BoxView(exchange.state, exchange.state.viewer(exchange.state.webUser(exchange.header("Authorization")), boxId))

    private fun boxView(exchange: Exchange, path: Regex): BoxView {
        val user = exchange.state.sessionUser(exchange.header("Authorization"))
        return BoxView(exchange.state, exchange.state.viewer(user, exchange.pathGroup(path, 1)))
    }

    private fun category(exchange: Exchange) =
        exchange.requireQuery("category").also { if (it !in CATEGORIES) throw HttpError(400, "Unknown category $it") }

    private fun embed(exchange: Exchange) = exchange.query("embed")?.split(',')?.toSet().orEmpty()

    private fun ticksQuery(exchange: Exchange, name: String) =
        exchange.query(name)?.let { it.toLongOrNull() ?: throw HttpError(400, "Bad $name") }

    /** The list's filters: each one given must hold. */
    private fun filter(exchange: Exchange, view: BoxView): (Document) -> Boolean {
        val statuses = exchange.query("status")?.split(',')
        val types = exchange.query("typeNamedIds")?.split(',')
        val partner = exchange.query("partnerBoxId")
        val sender = exchange.query("senderDepartmentId")
        val recipient = exchange.query("recipientDepartmentId")
        val location = exchange.query("locationDepartmentId")
        val subdepartments = exchange.query("includeSubdepartments") == "true"
        val from = ticksQuery(exchange, "from")
        val to = ticksQuery(exchange, "to")
        val kind = exchange.query("timeKind") ?: "Timestamp"
        if (kind !in TIME_KINDS) throw HttpError(400, "Unknown timeKind $kind")
        val state = view.state
        fun within(org: Organization?, departmentId: String, wanted: String?) =
            wanted == null || departmentId == wanted || subdepartments && org?.isWithin(departmentId, wanted) == true
        return { doc ->
            (statuses == null || view.status(doc).id in statuses) &&
                (types == null || doc.typeNamedId in types) &&
                (partner == null || !doc.isInternal && partner == if (doc.fromBoxId == view.boxId) doc.toBoxId else doc.fromBoxId) &&
                within(state.organization(doc.fromBoxId), doc.fromDepartmentId, sender) &&
                within(state.organization(doc.toBoxId), doc.toDepartmentId, recipient) &&
                within(view.viewer.org, view.location(doc), location) &&
                (from == null || view.time(doc, kind) >= from) &&
                (to == null || view.time(doc, kind) <= to)
        }
    }

    private fun encodeCursor(key: Pair<Long, String>) =
        Base64.getUrlEncoder().withoutPadding().encodeToString("${key.first}|${key.second}".toByteArray())

    private fun decodeCursor(cursor: String): Pair<Long, String> = runCatching {
        String(Base64.getUrlDecoder().decode(cursor)).split('|').let { (time, id) -> time.toLong() to id }
    }.getOrElse { throw HttpError(400, "Bad cursor") }

    private fun list(exchange: Exchange): MockResponse {
        val view = boxView(exchange, LIST)
        val category = category(exchange)
        val limit = exchange.requireQuery("limit").toIntOrNull()?.takeIf { it in 1..100 } ?: throw HttpError(400, "Bad limit")
        val filter = filter(exchange, view)
        val ascending = compareBy<Pair<Long, String>>({ it.first }, { it.second })
        val order = if (exchange.query("orderBy") == "ascending") ascending else ascending.reversed()
        val keyed = exchange.state.documents
            .filter { view.inCategory(it, category) && filter(it) }
            .map { (view.time(it, "Timestamp") to it.documentId) to it }
            .sortedWith(compareBy(order) { it.first })
        val after = exchange.query("cursor")?.takeIf(String::isNotEmpty)?.let(::decodeCursor)
        val rest = if (after == null) keyed else keyed.dropWhile { order.compare(it.first, after) <= 0 }
        val page = rest.take(limit)
        val embed = embed(exchange)
        return json(mapOf(
            "documents" to page.map { view.json(it.second, embed) },
            "cursor" to if (rest.size > limit) encodeCursor(page.last().first) else null
        ))
    }

    private fun one(exchange: Exchange): MockResponse {
        val view = boxView(exchange, ONE)
        val messageId = exchange.pathGroup(ONE, 2)
        val documentId = exchange.pathGroup(ONE, 3)
        val doc = view.held(messageId, documentId) ?: throw HttpError(404, "Document not found")
        if (!view.sees(doc)) throw HttpError(403, "Document is not available to the user")
        return json(view.json(doc, embed(exchange)))
    }

    private fun conditions(exchange: Exchange): MockResponse {
        val view = boxView(exchange, CONDITIONS)
        // The statuses a document of the category can have for this box.
        val statuses = when (category(exchange)) {
            "incoming" -> (STATES - "WaitingForSenderSignature").map { status(it, true) }
            "outgoing" -> STATES.map { status(it, false) }
            "internal" -> STATES.map { status(it, true) }
            else -> STATES.flatMap { listOf(status(it, false), status(it, true)) }
        }.distinctBy { it.id }
        val typeGroups = view.state.seed.documentTypes.groupBy { it.isFormal }.entries.sortedByDescending { it.key }.map { (formal, kinds) ->
            mapOf(
                "title" to if (formal) "Формализованные" else "Неформализованные",
                "types" to kinds.map { mapOf("id" to it.typeNamedId, "title" to it.title, "statuses" to statuses.map(Status::id)) }
            )
        }
        val statusGroups = listOf("Требуют действий" to setOf("warning"), "В процессе" to setOf("info"), "Завершённые" to setOf("success", "error"))
            .mapNotNull { (title, severities) ->
                statuses.filter { it.severity in severities }.takeIf { it.isNotEmpty() }
                    ?.let { mapOf("title" to title, "statuses" to it.map { status -> mapOf("id" to status.id, "title" to status.title) }) }
            }
        return json(mapOf("typeGroups" to typeGroups, "statusGroups" to statusGroups))
    }

    private fun types(exchange: Exchange): MockResponse {
        val state = exchange.state
        state.viewer(state.webUser(exchange.header("Authorization")), exchange.requireQuery("boxId"))
        return json(mapOf("DocumentTypes" to state.seed.documentTypes.map { kind ->
            mapOf("Name" to kind.typeNamedId, "Functions" to kind.functions.map { function ->
                mapOf("Name" to function.name, "Versions" to function.versions.map { mapOf("Version" to it, "Titles" to listOf(mapOf("IsFormal" to kind.isFormal))) })
            })
        }))
    }

    private fun counters(exchange: Exchange): MockResponse {
        val state = exchange.state
        val user = state.webUser(exchange.header("Authorization"))
        return json(state.organizationsOf(user).associate { org ->
            val view = BoxView(state, state.viewer(user, org.boxId))
            org.orgId to state.documents.count(view::awaitsUser)
        })
    }
}
