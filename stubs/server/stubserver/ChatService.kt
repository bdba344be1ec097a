// Support chat of the local server stand-in (see StubServer): the chat HTTP API (an issue's
// history, file upload and download) and the chat websocket. Each user's messages are kept in
// issues (ServerState.chatIssues, seeded from seed.json); the user's own messages are echoed back as
// new-message, which marks them delivered. What the support person does (connect, type, reply,
// send a file, close the issue) is done through the functions under "Support side".
package stubserver

import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.UUID
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okio.Buffer

class ChatTechnician(val id: String = "", val name: String = "")

/** The content of a chat message; which fields are set depends on the message type. */
class ChatContent(
    val id: String? = null,
    val name: String? = null,
    val fileLink: String? = null,
    val fileSize: Long? = null,
    val originalFileName: String? = null,
    val repliedToId: String? = null,
    val content: String? = null,
    val newContent: String? = null,
    val editMessageId: String? = null
)

/** A chat message as the API sends it; [creationTime] in ISO 8601, [messageType] the wire name. */
class ChatRecord(
    val id: String = "",
    val issueId: String = "",
    val authorId: String = "",
    val messageType: String = "",
    val creationTime: String = "",
    val content: ChatContent? = null
)

class ChatIssue(
    val id: String = "",
    val userId: String = "",
    var closed: Boolean = false,
    val messages: MutableList<ChatRecord> = mutableListOf()
)

class ChatSeed(val technicians: List<ChatTechnician> = emptyList(), val issues: List<ChatIssue> = emptyList())

object ChatService : StubService {

    private const val NO_ISSUE = "00000000-0000-0000-0000-000000000000"
    private const val API = "/livechatproxy/api/v1"
    private val FILES_PATH = Regex("$API/files")

    /** Open sockets and the user each one introduced itself as (null until initialize-chat). */
    private val sockets = mutableMapOf<WebSocket, String?>()

    /** Attached files by message id. */
    private val files = mutableMapOf<String, ByteArray>()

    /** Every event the app sent over a socket, in order, as "type" and the data's JSON. */
    val received = mutableListOf<Pair<String, String>>()

    override val routes = listOf(
        Route(Api.CHAT, "GET", Regex("$API/issues/([^/]+)/messages"), ::history),
        Route(Api.CHAT, "POST", FILES_PATH, ::upload),
        Route(Api.CHAT, "GET", FILES_PATH, ::download),
        Route(Api.CHAT, "GET", Regex("/livechatproxy/ws"), { MockResponse().withWebSocketUpgrade(Socket) }),
    )

    override fun reset() = synchronized(this) {
        sockets.keys.forEach { it.close(1001, null) }
        sockets.clear()
        files.clear()
        received.clear()
    }

    private fun history(exchange: Exchange): MockResponse {
        val user = exchange.state.sessionUser(exchange.header("Authorization"))
        val issueId = exchange.pathGroup(Regex("$API/issues/([^/]+)/messages"), 1)
        val issue = exchange.state.chatIssues.firstOrNull { it.id == issueId && it.userId == user.userId }
            ?: throw HttpError(404)
        return json(issue.messages)
    }

    /** A multipart upload with the part "file": stored as the message newMessageId of the issue. */
    private fun upload(exchange: Exchange): MockResponse = synchronized(this) {
        val user = exchange.state.sessionUser(exchange.header("Authorization"))
        val issue = openIssue(exchange.state, user.userId)?.takeIf { it.id == exchange.requireQuery("issueId") }
            ?: throw HttpError(400, "No such open issue")
        val boundary = exchange.header("Content-Type")?.substringAfter("boundary=", "")?.trim('"')
        val (fileName, bytes) = boundary?.takeIf { it.isNotEmpty() }?.let { filePart(exchange.request.body, it) }
            ?: throw HttpError(400, "No file part")
        postFile(exchange.state, issue, exchange.requireQuery("newMessageId"), user.userId, "userFile", fileName, bytes)
        empty()
    }

    private fun download(exchange: Exchange): MockResponse = synchronized(this) {
        val user = exchange.state.sessionUser(exchange.header("Authorization"))
        val messageId = exchange.requireQuery("messageId")
        val owned = exchange.state.chatIssues.any { issue -> issue.userId == user.userId && issue.messages.any { it.id == messageId } }
        val bytes = files[messageId]?.takeIf { owned } ?: throw HttpError(404)
        MockResponse().setHeader("Content-Type", "application/octet-stream").setBody(Buffer().write(bytes))
    }

    /** The file name and bytes of the part named "file" of a multipart body. */
    private fun filePart(body: Buffer, boundary: String): Pair<String, ByteArray>? {
        val text = body.readByteArray().toString(Charsets.ISO_8859_1)
        return text.split("--$boundary").firstNotNullOfOrNull { part ->
            val headers = part.substringBefore("\r\n\r\n", "")
            val name = Regex("name=\"([^\"]*)\"").find(headers)?.groupValues?.get(1)
            val fileName = Regex("filename=\"([^\"]*)\"").find(headers)?.groupValues?.get(1)
            if (name != "file" || fileName == null) return@firstNotNullOfOrNull null
            fileName to part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        }
    }

    private object Socket : WebSocketListener() {

        override fun onOpen(webSocket: WebSocket, response: Response) {
            synchronized(ChatService) { sockets[webSocket] = null }
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            val state = StubServer.state
            synchronized(state) {
                synchronized(ChatService) { handle(state, webSocket, text) }
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(1000, null)
            synchronized(ChatService) { sockets.remove(webSocket) }
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            synchronized(ChatService) { sockets.remove(webSocket) }
        }
    }

    private fun handle(state: ServerState, socket: WebSocket, text: String) {
        val event = Exchange.GSON.fromJson(text, Map::class.java)
        val type = event["type"] as? String ?: ""
        val data = event["data"] as? Map<*, *> ?: emptyMap<String, Any>()
        received += type to Exchange.GSON.toJson(data)
        if (type == "initialize-chat") {
            val session = state.sessions[data["sid"] as? String]?.takeUnless { it.expired }
                ?: return socket.error("unauthenticated", "Session is not valid")
            sockets[socket] = session.userId
            val issue = openIssue(state, session.userId)
            socket.send("chat-started", mapOf(
                "issueId" to (issue?.id ?: NO_ISSUE),
                "topicName" to data["topicName"],
                "messages" to (issue?.messages ?: emptyList()),
                "closedIssue" to state.chatIssues.filter { it.userId == session.userId && it.closed }.map { it.id }
            ))
            return
        }
        val userId = sockets[socket] ?: return socket.error("invalidstate", "The chat is not initialized")
        val messageId = data["newMessageId"] as? String ?: return socket.error("badrequest", "No newMessageId")
        val body = data["content"] as? String ?: return socket.error("badrequest", "No content")
        val issue = openIssue(state, userId)
            ?: ChatIssue(UUID.randomUUID().toString(), userId).also { state.chatIssues += it }
        // A resent message that already arrived is echoed again, not stored twice.
        issue.messages.firstOrNull { it.id == messageId }?.let { return push(userId, it) }
        val content = when (type) {
            "send-message" -> ChatContent(content = body)
            "edit-message" -> {
                val edited = data["editedMessageId"] as? String
                issue.messages.firstOrNull { it.id == edited && it.authorId == userId }
                    ?: return socket.error("badrequest", "No such message to edit")
                ChatContent(newContent = body, editMessageId = edited)
            }
            "reply-to-message" -> {
                val repliedTo = data["replyingToMessageId"] as? String
                issue.messages.firstOrNull { it.id == repliedTo } ?: return socket.error("badrequest", "No such message to reply to")
                ChatContent(content = body, repliedToId = repliedTo)
            }
            else -> return socket.error("badrequest", "Unknown event $type")
        }
        val messageType = mapOf("send-message" to "userMessage", "edit-message" to "userEditedMessage", "reply-to-message" to "userRepliedMessage")
        post(issue, ChatRecord(messageId, issue.id, userId, messageType.getValue(type), now(), content))
    }

    private fun openIssue(state: ServerState, userId: String) = state.chatIssues.firstOrNull { it.userId == userId && !it.closed }

    private fun now() = Instant.now().truncatedTo(ChronoUnit.MILLIS).toString()

    /** Stores a message in its issue and sends it to every socket of the issue's user. */
    private fun post(issue: ChatIssue, record: ChatRecord) {
        issue.messages += record
        push(issue.userId, record)
    }

    private fun push(userId: String, record: ChatRecord) =
        sockets.filterValues { it == userId }.keys.forEach { it.send("new-message", mapOf("message" to record)) }

    private fun postFile(state: ServerState, issue: ChatIssue, messageId: String, authorId: String, type: String, name: String, bytes: ByteArray) {
        files[messageId] = bytes
        val link = "https://${Api.CHAT.hosts.last()}$API/files/$messageId/$name"
        post(issue, ChatRecord(messageId, issue.id, authorId, type, now(),
            ChatContent(fileLink = link, fileSize = bytes.size.toLong(), originalFileName = name)))
    }

    private fun WebSocket.send(type: String, data: Any) {
        send(Exchange.GSON.toJson(mapOf("type" to type, "data" to data)))
    }

    private fun WebSocket.error(code: String, description: String) =
        send("service-error", mapOf("code" to "urn:livechat:$code", "description" to description))

    // Support side: what the support person does in the open issue of the user [login].

    private fun <T> support(login: String, action: (ServerState, ChatIssue, ChatTechnician) -> T): T {
        val state = StubServer.state
        return synchronized(state) {
            synchronized(this) {
                val user = state.users.first { it.login == login }
                val issue = openIssue(state, user.userId) ?: error("$login has no open issue")
                action(state, issue, state.seed.chat.technicians.first())
            }
        }
    }

    /** The technician takes the issue: a technicianConnected message names them. */
    fun technicianConnects(login: String) = support(login) { _, issue, technician ->
        post(issue, ChatRecord(UUID.randomUUID().toString(), issue.id, technician.id, "technicianConnected", now(),
            ChatContent(id = technician.id, name = technician.name)))
    }

    fun technicianTyping(login: String, isTyping: Boolean) = support(login) { _, issue, _ ->
        sockets.filterValues { it == issue.userId }.keys.forEach { it.send("technician-typing", mapOf("isTyping" to isTyping)) }
    }

    /** The technician writes [text]; returns the message id. */
    fun technicianReplies(login: String, text: String): String = support(login) { _, issue, technician ->
        UUID.randomUUID().toString().also {
            post(issue, ChatRecord(it, issue.id, technician.id, "technicianMessage", now(), ChatContent(content = text)))
        }
    }

    /** The technician sends a file; returns the message id. */
    fun technicianSendsFile(login: String, name: String, bytes: ByteArray): String = support(login) { state, issue, technician ->
        UUID.randomUUID().toString().also { postFile(state, issue, it, technician.id, "technicianFile", name, bytes) }
    }

    fun closeIssue(login: String) = support(login) { _, issue, technician ->
        issue.closed = true
        post(issue, ChatRecord(UUID.randomUUID().toString(), issue.id, technician.id, "issueClosed", now()))
    }

    /** The bytes the app uploaded as message [messageId]. */
    fun file(messageId: String): ByteArray? = synchronized(this) { files[messageId] }

    /** The stored messages of the user's issues, oldest issue first. */
    fun messages(login: String): List<ChatRecord> = synchronized(StubServer.state) {
        val user = StubServer.state.users.first { it.login == login }
        StubServer.state.chatIssues.filter { it.userId == user.userId }.flatMap { it.messages }
    }
}
