// State of the local server stand-in (see StubServer): what seed.json holds, and what the
// requests change.
package stubserver

import java.io.InputStreamReader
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

class Seed(val users: List<User> = emptyList(), val chat: ChatSeed = ChatSeed())

class Session(val sid: String, val refreshToken: String, val userId: String, var expired: Boolean = false)

class ServerState(val seed: Seed) {

    val users: List<User> get() = seed.users

    /** Active and expired sessions by session id. */
    val sessions = mutableMapOf<String, Session>()

    /** Support chat issues of every user, with their messages. */
    val chatIssues: MutableList<ChatIssue> = seed.chat.issues.toMutableList()

    fun user(userId: String): User? = users.firstOrNull { it.userId == userId }

    fun newSession(user: User): Session =
        Session(UUID.randomUUID().toString(), UUID.randomUUID().toString(), user.userId).also { sessions[it.sid] = it }

    /** The user of an `Authorization: auth.sid <sid>` header; 401 for a missing or expired session. */
    fun sessionUser(authorization: String?): User {
        val sid = authorization?.removePrefix("auth.sid ")
        val session = sessions[sid]?.takeUnless { it.expired } ?: throw HttpError(401)
        return user(session.userId) ?: throw HttpError(401)
    }

    companion object {
        fun seeded(): ServerState {
            val stream = ServerState::class.java.getResourceAsStream("/stubserver/seed.json")!!
            return ServerState(InputStreamReader(stream, Charsets.UTF_8).use { Exchange.GSON.fromJson(it, Seed::class.java) })
        }
    }
}
