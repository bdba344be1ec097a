// Cloud (DSS) signing on the local server stand-in (see StubServer). Web API: `dssSign` starts a
// task that signs files with the caller's DSS certificate, `dssSignResult` is polled for its state.
// The user confirms or refuses a task in the myDSS app, another program on the device: here a run
// does that through [confirm] and [refuse] (and lets a task run out with [expire]). A confirmed
// task answers with one signature per file, computed from the file's bytes.
package stubserver

import java.security.MessageDigest
import java.util.Base64
import java.util.UUID
import okhttp3.mockwebserver.MockResponse

object DssService : StubService {

    override val routes = listOf(
        Route(Api.WEB, "POST", Regex("/dssSign"), ::sign),
        Route(Api.WEB, "GET", Regex("/dssSignResult"), ::result),
    )

    /** What the server takes to sign at once; a larger file is refused with 413. */
    const val MAX_FILE_SIZE = 70L * 1024 * 1024

    /**
     * A signing task: Created when started, WaitingForConfirmation once the myDSS app has been told
     * (the first poll), then Completed, Refused or Expired.
     */
    class Task(
        val taskId: String,
        val boxId: String,
        val userId: String,
        val thumbprint: String,
        val files: List<ByteArray>,
        var state: String = "Created"
    )

    /** A signature the service gave out: who signed what (the SHA-256 of the bytes). */
    class Issued(val boxId: String, val userId: String, val thumbprint: String, val contentHash: String)

    val tasks = linkedMapOf<String, Task>()

    private val issued = mutableMapOf<String, Issued>()

    override fun reset() {
        tasks.clear()
        issued.clear()
    }

    /** The user confirms the task in the myDSS app: its files get their signatures. */
    fun confirm(taskId: String) = synchronized(StubServer.state) { move(taskId, "Completed") }

    /** The user refuses the task in the myDSS app. */
    fun refuse(taskId: String) = synchronized(StubServer.state) { move(taskId, "Refused") }

    /** The task was not confirmed in time. */
    fun expire(taskId: String) = synchronized(StubServer.state) { move(taskId, "Expired") }

    /** The tasks waiting for [userId] to confirm or refuse them, oldest first. */
    fun pending(userId: String): List<Task> = synchronized(StubServer.state) {
        tasks.values.filter { it.userId == userId && it.state in OPEN }
    }

    private val OPEN = setOf("Created", "WaitingForConfirmation")

    private fun move(taskId: String, state: String) {
        val task = tasks[taskId] ?: error("No DSS task $taskId")
        check(task.state in OPEN) { "DSS task $taskId is ${task.state}" }
        task.state = state
        if (state == "Completed") task.files.forEach { issue(task, it) }
    }

    /** The detached signature of [content] by the certificate [thumbprint]. */
    fun signature(thumbprint: String, content: ByteArray): String =
        Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(thumbprint.toByteArray() + content))

    fun sha256(content: ByteArray): String =
        Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(content))

    private fun issue(task: Task, content: ByteArray) {
        issued[signature(task.thumbprint, content)] = Issued(task.boxId, task.userId, task.thumbprint, sha256(content))
    }

    /**
     * Who made [signature] of [content] for the box: 400 unless this service signed exactly these
     * bytes for a user of the box.
     */
    fun requireSignature(signature: String?, content: ByteArray, boxId: String): Issued {
        val made = issued[signature?.trim()] ?: throw HttpError(400, "Unknown signature")
        if (made.boxId != boxId || made.contentHash != sha256(content)) throw HttpError(400, "The signature does not match the content")
        return made
    }

    /** Base64 as the app writes it (76-character lines). */
    fun decode(base64: String): ByteArray =
        runCatching { Base64.getMimeDecoder().decode(base64) }.getOrElse { throw HttpError(400, "Bad base64") }

    class Request(val Files: List<File>? = null)
    class File(val Content: FileContent? = null)
    class FileContent(
        val Content: String? = null,
        val NameOnShelf: String? = null,
        val EntityId: EntityId? = null,
        val PatchedContentId: String? = null
    )
    class EntityId(val MessageId: String? = null, val EntityId: String? = null)

    private fun sign(exchange: Exchange): MockResponse {
        val state = exchange.state
        val boxId = exchange.requireQuery("boxId")
        val thumbprint = exchange.requireQuery("certificateThumbprint")
        val viewer = state.viewer(state.webUser(exchange.header("Authorization")), boxId)
        state.seed.certificates.firstOrNull {
            it.userId == viewer.user.userId && it.boxId == boxId && it.type == "Dss" && it.thumbprint.equals(thumbprint, true)
        } ?: throw HttpError(400, "Not a DSS certificate of the user")
        val files = exchange.bodyAs(Request::class.java).Files.orEmpty()
        if (files.isEmpty()) throw HttpError(400, "No files")
        val contents = files.map { content(state, viewer, it.Content ?: throw HttpError(400, "No content")) }
        if (contents.any { it.size > MAX_FILE_SIZE }) throw HttpError(413, "File too large")
        val task = Task(UUID.randomUUID().toString(), boxId, viewer.user.userId, thumbprint, contents)
        tasks[task.taskId] = task
        return json(mapOf("TaskId" to task.taskId))
    }

    /** The bytes a file of the request stands for: given inline, on the shelf, a document or prepared content. */
    private fun content(state: ServerState, viewer: Viewer, file: FileContent): ByteArray = when {
        file.Content != null -> decode(file.Content)
        file.NameOnShelf != null -> MessagePostService.shelfFile(file.NameOnShelf)
        file.PatchedContentId != null -> DocumentPatchService.patchedContent(file.PatchedContentId, viewer.boxId)
        file.EntityId != null -> {
            val view = DocumentService.BoxView(state, viewer)
            val doc = state.documents.firstOrNull { it.messageId == file.EntityId.MessageId && it.documentId == file.EntityId.EntityId && view.holds(it) }
                ?: throw HttpError(404, "Document not found")
            doc.content.toByteArray()
        }
        else -> throw HttpError(400, "No content")
    }

    private fun result(exchange: Exchange): MockResponse {
        val state = exchange.state
        val boxId = exchange.requireQuery("boxId")
        val viewer = state.viewer(state.webUser(exchange.header("Authorization")), boxId)
        val task = tasks[exchange.requireQuery("taskId")]?.takeIf { it.boxId == boxId && it.userId == viewer.user.userId }
            ?: throw HttpError(404, "Task not found")
        // The first poll means the app has handed the task to the user's myDSS app.
        if (task.state == "Created") task.state = "WaitingForConfirmation"
        val status = when (task.state) {
            "Completed" -> "Completed"
            "Refused" -> "CanceledByUser"
            "Expired" -> "Timeout"
            else -> "InProgress"
        }
        val files = if (task.state == "Completed") {
            task.files.map { mapOf("Signature" to signature(task.thumbprint, it), "FileSigningStatus" to "SigningCompleted") }
        } else {
            emptyList()
        }
        return json(mapOf("OperationStatus" to status, "FileSigningResults" to files))
    }
}
