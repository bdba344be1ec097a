// Signing of documents through DSS (the signature service keeping the users' keys) on the local
// server stand-in (see StubServer): the content the user signs, made by the server (a document's
// buyer title, a rejection of its signing, or the document prepared with its signer), and the DSS
// tasks signing it. A task is created, waits for confirmation once the app has asked for its result,
// and stays in progress until the user confirms it in the DSS app (DssSigningService.confirm; then it
// holds one signature per file, in request order) or refuses it (refuse), or it runs out (expire).
// Web API (`Authorization: Bearer <token>`).
package stubserver

import java.security.MessageDigest
import java.util.Base64
import java.util.UUID
import okhttp3.mockwebserver.MockResponse
import okio.Buffer

object DssSigningService : StubService {

    /** Content the server made for signing, kept by patched content id. */
    class PatchedContent(val id: String, val boxId: String, val documentId: String, val content: ByteArray)

    /** One file of a DSS task: how the request named it, and its bytes. */
    class SignedFile(val kind: String, val content: ByteArray)

    /** [state]: Created, WaitingForConfirmation, Completed, Refused or Expired. */
    class DssTask(val id: String, val boxId: String, val userId: String, val thumbprint: String, val files: List<SignedFile>) {
        var state = "Created"
        val isOpen get() = state == "Created" || state == "WaitingForConfirmation"
    }

    /** DSS tasks and prepared content by id; every title and rejection made, newest last. */
    val tasks = linkedMapOf<String, DssTask>()
    val patchedContents = mutableMapOf<String, PatchedContent>()
    val generated = mutableListOf<ByteArray>()

    /** DSS refuses files above this size (413). */
    private const val MAX_FILE_BYTES = 30 * 1024 * 1024

    override val routes = listOf(
        Route(Api.WEB, "POST", Regex("/generateTitleXml"), ::title),
        Route(Api.WEB, "POST", Regex("/generateSignatureRejectionXml"), ::rejection),
        Route(Api.WEB, "POST", Regex("/PrepareDocumentsToSign"), ::prepare),
        Route(Api.WEB, "POST", Regex("/dssSign"), ::sign),
        Route(Api.WEB, "GET", Regex("/dssSignResult"), ::result),
    )

    override fun reset() {
        tasks.clear()
        patchedContents.clear()
        generated.clear()
    }

    /** The user confirms the task in the DSS app. */
    fun confirm(taskId: String) = close(taskId, "Completed")

    /** The user refuses the task in the DSS app. */
    fun refuse(taskId: String) = close(taskId, "Refused")

    /** The task was not confirmed in time. */
    fun expire(taskId: String) = close(taskId, "Expired")

    /** The tasks [userId] has not confirmed or refused yet, oldest first. */
    fun pending(userId: String): List<DssTask> = synchronized(StubServer.state) { tasks.values.filter { it.userId == userId && it.isOpen } }

    private fun close(taskId: String, state: String) = synchronized(StubServer.state) {
        val task = tasks.getValue(taskId)
        check(task.isOpen) { "DSS task $taskId is ${task.state}" }
        task.state = state
    }

    /**
     * The thumbprint of the certificate whose completed task of the box made [signature] of exactly
     * [content]; 400 when no task did, so a posted signature has to come from DSS.
     */
    fun requireSignature(signature: String?, content: ByteArray, boxId: String): String {
        val made = tasks.values.firstOrNull { task ->
            task.boxId == boxId && task.state == "Completed" &&
                task.files.any { it.content.contentEquals(content) && signature(task, it) == signature?.trim() }
        }
        return made?.thumbprint ?: throw HttpError(400, "The signature is not one DSS made of this content")
    }

    /** The document the box holds and the user sees; 404 otherwise. */
    private fun document(view: DocumentService.BoxView, messageId: String, documentId: String): Document =
        view.held(messageId, documentId)?.takeIf(view::sees) ?: throw HttpError(404, "Document not found")

    private fun made(content: String): MockResponse {
        val bytes = content.toByteArray(Charsets.UTF_8)
        generated += bytes
        return MockResponse().setHeader("Content-Type", "application/octet-stream").setBody(Buffer().write(bytes))
    }

    /**
     * The recipient's (buyer's) title of a formal document from the title data in the body; the
     * document's type, function and version must be the ones asked for.
     */
    private fun title(exchange: Exchange): MockResponse {
        val view = DocumentService.webView(exchange, exchange.requireQuery("boxId"))
        val doc = document(view, exchange.requireQuery("letterId"), exchange.requireQuery("documentId"))
        if (doc.toBoxId != view.boxId || doc.isInternal) throw HttpError(400, "Only the recipient makes the buyer's title")
        val kind = listOf(doc.typeNamedId, doc.function, doc.version)
        val asked = listOf(exchange.requireQuery("documentTypeNamedId"), exchange.requireQuery("documentFunction"), exchange.requireQuery("documentVersion"))
        if (kind != asked || exchange.query("titleIndex") != "1") throw HttpError(400, "The title does not fit the document")
        val data = exchange.body.substringAfter("?>").trim()
        if (!data.startsWith("<UniversalTransferDocumentBuyerTitle")) throw HttpError(400, "Bad title data")
        return made("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<BuyerTitleFile DocumentId=\"${doc.documentId}\" TypeNamedId=\"${doc.typeNamedId}\" " +
            "Function=\"${doc.function}\" Version=\"${doc.version}\">$data</BuyerTitleFile>")
    }

    /** A rejection of the document's signing, by the signer in the body, with its reason. */
    private fun rejection(exchange: Exchange): MockResponse {
        val view = DocumentService.webView(exchange, exchange.requireQuery("boxId"))
        val doc = document(view, exchange.requireQuery("messageId"), exchange.requireQuery("attachmentId"))
        if (doc.toBoxId != view.boxId || doc.state != "WaitingForRecipientSignature") throw HttpError(400, "The document awaits no signature of the box")
        val info = exchange.bodyAs(Map::class.java)
        val thumbprint = (info["Signer"] as? Map<*, *>)?.get("SignerCertificateThumbprint") as? String ?: throw HttpError(400, "Missing signer")
        val reason = info["ErrorMessage"] as? String ?: ""
        return made("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<SignatureRejection DocumentId=\"${doc.documentId}\" " +
            "SignerCertificateThumbprint=\"$thumbprint\">$reason</SignatureRejection>")
    }

    /** Each document with its signers written in, kept under a new patched content id. */
    private fun prepare(exchange: Exchange): MockResponse {
        val request = exchange.bodyAs(Map::class.java)
        val view = DocumentService.webView(exchange, request["BoxId"] as? String ?: throw HttpError(400, "Missing BoxId"))
        val documents = (request["Documents"] as? List<*>).orEmpty().map { it as Map<*, *> }
        return json(mapOf("DocumentPatchedContents" to documents.map { toPatch ->
            val id = toPatch["DocumentId"] as? Map<*, *> ?: throw HttpError(400, "Missing DocumentId")
            val doc = document(view, id["MessageId"] as String, id["EntityId"] as String)
            val signers = (toPatch["ExtendedSigner"] as? List<*>).orEmpty().map { (it as Map<*, *>)["SignerCertificateThumbprint"] }
            val content = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<PreparedDocument DocumentId=\"${doc.documentId}\" " +
                "Signers=\"${signers.joinToString(",")}\">${doc.content}</PreparedDocument>"
            val patched = PatchedContent(UUID.randomUUID().toString(), view.boxId, doc.documentId, content.toByteArray(Charsets.UTF_8))
            patchedContents[patched.id] = patched
            mapOf(
                "PatchedContentId" to patched.id,
                "Content" to Base64.getEncoder().encodeToString(patched.content),
                "DocumentId" to id
            )
        }))
    }

    /**
     * A DSS task signing the files with the caller's DSS certificate: inline content, a document the
     * box holds, or content prepared for the box.
     */
    private fun sign(exchange: Exchange): MockResponse {
        val boxId = exchange.requireQuery("boxId")
        val view = DocumentService.webView(exchange, boxId)
        val thumbprint = exchange.requireQuery("certificateThumbprint")
        exchange.state.seed.certificates.firstOrNull {
            it.userId == view.viewer.user.userId && it.boxId == boxId && it.type == "Dss" && it.thumbprint.equals(thumbprint, true)
        } ?: throw HttpError(404, "No DSS certificate $thumbprint")
        val files = (exchange.bodyAs(Map::class.java)["Files"] as? List<*>).orEmpty().map { file ->
            val content = (file as Map<*, *>)["Content"] as? Map<*, *> ?: throw HttpError(400, "Missing Content")
            val entity = content["EntityId"] as? Map<*, *>
            val patchedId = content["PatchedContentId"] as? String
            when {
                content["Content"] is String -> SignedFile("Content", Base64.getMimeDecoder().decode(content["Content"] as String))
                content["NameOnShelf"] is String -> SignedFile("NameOnShelf", MessagePostService.shelfFile(content["NameOnShelf"] as String))
                entity != null -> SignedFile("EntityId", document(view, entity["MessageId"] as String, entity["EntityId"] as String).content.toByteArray())
                patchedId != null -> SignedFile("PatchedContentId", patchedContents[patchedId]?.takeIf { it.boxId == boxId }?.content
                    ?: throw HttpError(404, "No patched content $patchedId"))
                else -> throw HttpError(400, "Unsupported file")
            }
        }
        if (files.isEmpty()) throw HttpError(400, "No files")
        if (files.any { it.content.size > MAX_FILE_BYTES }) throw HttpError(413, "File too large")
        val task = DssTask(UUID.randomUUID().toString(), boxId, view.viewer.user.userId, thumbprint, files)
        tasks[task.id] = task
        return json(mapOf("TaskId" to task.id))
    }

    /** In progress until confirmed, refused or run out; when confirmed, a detached signature of each file. */
    private fun result(exchange: Exchange): MockResponse {
        val view = DocumentService.webView(exchange, exchange.requireQuery("boxId"))
        val task = tasks[exchange.requireQuery("taskId")]?.takeIf { it.boxId == view.boxId && it.userId == view.viewer.user.userId }
            ?: throw HttpError(404, "Task not found")
        // The first poll means the app has handed the task to the user's DSS app.
        if (task.state == "Created") task.state = "WaitingForConfirmation"
        when (task.state) {
            "Refused" -> return json(mapOf("OperationStatus" to "CanceledByUser"))
            "Expired" -> return json(mapOf("OperationStatus" to "Timeout"))
            "WaitingForConfirmation" -> return json(mapOf("OperationStatus" to "InProgress"))
        }
        // Each file's "signature" here is only the Base64 of a SHA-256 digest of the certificate
        // thumbprint's bytes followed by the file's bytes, made with no private key, unlike a real
        // signature service, which signs with the certificate's key; `requireSignature` later
        // accepts a posted signature only if it equals this same digest for a completed task of
        // the box.
        return json(mapOf(
            "OperationStatus" to "Completed",
            "FileSigningResults" to task.files.map { mapOf("FileSigningStatus" to "SigningCompleted", "Signature" to signature(task, it)) }
        ))
    }

    /** What the signature of [file] in [task] is: a digest of the certificate and the content. */
    fun signature(task: DssTask, file: SignedFile): String =
        Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(task.thumbprint.toByteArray() + file.content))
}
