// New documents on the local server stand-in (see StubServer). Web API: files go up to the
// caller's shelf in parts (`ShelfUpload`), and a message posted from a box (`V3/PostMessage`)
// makes one document of each shelf file it names, signed by the sender or not, sent to a
// counterparty's box or inside the organisation, or kept unsent (DelaySend).
package stubserver

import java.io.ByteArrayOutputStream
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.util.UUID
import okhttp3.mockwebserver.MockResponse

/**
 * Uploaded shelf parts, the stored answer for each operation id and the posted documents are held
 * only in this process's memory and are cleared by reset, whereas the real service keeps them
 * between runs.
 */
object MessagePostService : StubService {

    override val routes = listOf(
        Route(Api.WEB, "POST", Regex("/ShelfUpload"), ::upload),
        Route(Api.WEB, "POST", Regex("/V3/PostMessage"), ::post),
    )

    private class ShelfFile(val parts: MutableMap<Int, ByteArray> = sortedMapOf(), var isComplete: Boolean = false)

    private val shelf = mutableMapOf<String, ShelfFile>()

    /** The answers given to each operation id, so that a repeated post changes nothing. */
    private val answered = mutableMapOf<String, Map<String, Any?>>()

    override fun reset() {
        shelf.clear()
        answered.clear()
    }

    /** The whole file put on the shelf under [name]; 400 until its last part has arrived. */
    fun shelfFile(name: String): ByteArray {
        val file = shelf[name]?.takeIf { it.isComplete } ?: throw HttpError(400, "No file $name on the shelf")
        return ByteArrayOutputStream().apply { file.parts.values.forEach(::write) }.toByteArray()
    }

    private fun upload(exchange: Exchange): MockResponse {
        exchange.state.webUser(exchange.header("Authorization"))
        val name = exchange.requireQuery("nameOnShelf")
        val index = exchange.requireQuery("partIndex").toIntOrNull()?.takeIf { it >= 0 } ?: throw HttpError(400, "Bad partIndex")
        val isLast = exchange.requireQuery("isLastPart") == "1"
        val file = shelf.getOrPut(name) { ShelfFile() }
        if (file.isComplete) throw HttpError(409, "File $name is complete")
        file.parts[index] = exchange.request.body.readByteArray()
        if (isLast) {
            if (file.parts.keys.toList() != (0..index).toList()) throw HttpError(400, "Parts of $name are missing")
            file.isComplete = true
        }
        return empty()
    }

    class Message(
        val FromBoxId: String? = null,
        val ToBoxId: String? = null,
        val FromDepartmentId: String? = null,
        val ToDepartmentId: String? = null,
        val IsInternal: Boolean = false,
        val DelaySend: Boolean = false,
        val DocumentAttachments: List<Attachment>? = null
    )

    class Attachment(
        val SignedContent: SignedContent? = null,
        val Comment: String? = null,
        val NeedRecipientSignature: Boolean = false,
        val Metadata: List<MetadataItem>? = null,
        val TypeNamedId: String? = null,
        val Function: String? = null,
        val Version: String? = null
    )

    class SignedContent(val NameOnShelf: String? = null, val Signature: String? = null)

    class MetadataItem(val Key: String? = null, val Value: String? = null)

    private fun post(exchange: Exchange): MockResponse {
        val state = exchange.state
        val operationId = exchange.requireQuery("operationId")
        answered[operationId]?.let { return json(it) }
        val message = exchange.bodyAs(Message::class.java)
        val fromBoxId = message.FromBoxId ?: throw HttpError(400, "No FromBoxId")
        val viewer = state.viewer(state.webUser(exchange.header("Authorization")), fromBoxId)
        if (!viewer.employee.may("CreateDocuments")) throw HttpError(403, "The user may not create documents")
        val toBoxId = if (message.IsInternal) fromBoxId else message.ToBoxId ?: throw HttpError(400, "No ToBoxId")
        val recipient = state.organization(toBoxId) ?: throw HttpError(400, "Unknown box $toBoxId")
        if (!message.IsInternal && viewer.org.counterparties.none { it.boxId == toBoxId && it.status == "IsMyPartner" }) {
            throw HttpError(403, "Box $toBoxId is not a counterparty")
        }
        val fromDepartmentId = message.FromDepartmentId ?: ROOT
        val toDepartmentId = message.ToDepartmentId ?: ROOT
        if (toDepartmentId != ROOT && recipient.department(toDepartmentId) == null) throw HttpError(400, "Unknown department $toDepartmentId")
        val attachments = message.DocumentAttachments.orEmpty().ifEmpty { throw HttpError(400, "No documents") }
        val now = OffsetDateTime.now(ZoneOffset.ofHours(3)).toString()
        val messageId = UUID.randomUUID().toString()
        val documents = attachments.map { attachment ->
            val name = attachment.SignedContent?.NameOnShelf ?: throw HttpError(400, "No NameOnShelf")
            val content = shelfFile(name)
            val signature = attachment.SignedContent.Signature?.takeIf { it.isNotEmpty() }
            signature?.let { DssSigningService.requireSignature(it, content, fromBoxId) }
            val fileName = attachment.Metadata.orEmpty().firstOrNull { it.Key == "FileName" }?.Value ?: name
            // Sending to a counterparty takes the sender's signature; an unsigned document stays a draft.
            val sent = !message.DelaySend && (signature != null || message.IsInternal)
            Document(
                documentId = UUID.randomUUID().toString(),
                messageId = messageId,
                fromBoxId = fromBoxId,
                fromDepartmentId = fromDepartmentId,
                toBoxId = toBoxId,
                toDepartmentId = toDepartmentId,
                typeNamedId = attachment.TypeNamedId ?: "Nonformalized",
                function = attachment.Function ?: "default",
                version = attachment.Version ?: "v1",
                title = fileName,
                date = LocalDate.now().toString(),
                fileName = fileName,
                content = String(content),
                needRecipientSignature = attachment.NeedRecipientSignature,
                isSignedBySender = signature != null,
                state = when {
                    !sent -> "WaitingForSenderSignature"
                    attachment.NeedRecipientSignature -> "WaitingForRecipientSignature"
                    else -> "Delivered"
                },
                createdAt = now,
                sentAt = now.takeIf { sent },
                deliveredAt = now.takeIf { sent },
            ).apply {
                if (sent) history += HistoryEvent("documentSent", fromBoxId, viewer.user.userId, fromDepartmentId, now, attachment.Comment)
            }
        }
        state.documents += documents
        val answer = mapOf(
            "MessageId" to messageId,
            "Entities" to documents.map { mapOf("EntityId" to it.documentId, "AttachmentType" to it.typeNamedId) }
        )
        answered[operationId] = answer
        return json(answer)
    }
}
