// Sign-in API of the local server stand-in (see StubServer): password, phone (SMS) and TOTP
// sign-in with the seeded users, password restore by e-mail, session lookup and refresh. Errors
// come as the auth module reads them: a 403 whose text holds the error key, or a TOTP error body.
package stubserver

import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.util.UUID
import javax.crypto.Mac
import okhttp3.mockwebserver.MockResponse
import javax.crypto.spec.SecretKeySpec
import kotlin.random.Random

object AuthService : StubService {

    class SmsCode(val code: String, val userId: String, val expiresAt: Long, var attempts: Int = 0)

    class TotpPush(val pushId: String, val userId: String, var status: String = "AwaitingConfirmation")

    /** What the server sent: SMS codes by phone digits, restore e-mails by address. */
    val sentSms = mutableMapOf<String, String>()
    val sentMail = mutableListOf<String>()

    private val smsCodes = mutableMapOf<String, SmsCode>()
    private val partialTokens = mutableMapOf<String, String>()
    private val pushes = mutableMapOf<String, TotpPush>()
    private val passwordFailures = mutableMapOf<String, Int>()
    private val totpFailures = mutableMapOf<String, Int>()
    private val totpBans = mutableMapOf<String, OffsetDateTime>()

    /** Each renewed session's successor, by the old session id, with the old refresh token. */
    private val successors = mutableMapOf<String, Pair<String?, Session>>()

    private const val MAX_ATTEMPTS = 3
    private const val SMS_LIFETIME_MS = 5 * 60 * 1000L

    override val routes = listOf(
        Route(Api.AUTH, "POST", Regex("/auth/v5.16/authenticate-by-pass"), ::byPassword),
        Route(Api.AUTH, "POST", Regex("/auth/v5.16/authenticate-by-phone"), ::sendSmsCode),
        Route(Api.AUTH, "POST", Regex("/auth/v5.16/approve-phone"), ::approvePhone),
        Route(Api.AUTH, "POST", Regex("/auth/v5.16/totp/push-messages"), ::sendTotpPush),
        Route(Api.AUTH, "GET", Regex("/auth/v5.16/totp/push-messages/([^/]+)"), ::totpPushStatus),
        Route(Api.AUTH, "POST", Regex("/auth/v5.16/auth-by-totp"), ::byTotp),
        Route(Api.AUTH, "POST", Regex("/auth/v5.16/authenticate-by-email"), ::restorePassword),
        Route(Api.AUTH, "GET", Regex("/sessions/v5.16/sessions"), ::session),
        Route(Api.AUTH, "POST", Regex("/sessions/v5.16/sessions/refresh"), ::refresh),
    )

    /** Forgets every code, push, ban, attempt count and renewal (the sessions live in [ServerState]). */
    override fun reset() {
        listOf(sentSms, smsCodes, partialTokens, pushes, passwordFailures, totpFailures, totpBans, successors).forEach { it.clear() }
        sentMail.clear()
    }

    /** The user answers the push in the authenticator app. */
    fun answerTotpPush(userId: String, confirm: Boolean) {
        pushes.values.filter { it.userId == userId && it.status == "AwaitingConfirmation" }
            .forEach { it.status = if (confirm) "Confirmed" else "Refused" }
    }

    /** The code the user's authenticator app shows now (RFC 6238: HMAC-SHA1, 30 s, 6 digits). */
    fun totpCode(secret: String, at: Long = System.currentTimeMillis()): String {
        val key = java.io.ByteArrayOutputStream()
        var buffer = 0
        var bits = 0
        for (char in secret.uppercase().filter { it in BASE32 }) {
            buffer = (buffer shl 5) or BASE32.indexOf(char)
            bits += 5
            if (bits >= 8) {
                bits -= 8
                key.write(buffer shr bits and 0xff)
            }
        }
        val counter = at / 30_000
        val mac = Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec(key.toByteArray(), "HmacSHA1")) }
        val hash = mac.doFinal(ByteArray(8) { (counter shr (56 - 8 * it)).toByte() })
        val offset = hash.last().toInt() and 0x0f
        val value = ((hash[offset].toInt() and 0x7f) shl 24) or ((hash[offset + 1].toInt() and 0xff) shl 16) or
            ((hash[offset + 2].toInt() and 0xff) shl 8) or (hash[offset + 3].toInt() and 0xff)
        return (value % 1_000_000).toString().padStart(6, '0')
    }

    private const val BASE32 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567"

    private fun refuse(key: String): Nothing = throw HttpError(403, key)

    private fun totpError(status: String, banEndedAt: OffsetDateTime? = null): Nothing =
        throw HttpError(400, Exchange.GSON.toJson(mapOf("ErrorStatus" to status, "CredentialGuardInfo" to banEndedAt?.let { mapOf("BanEndedAt" to it.toString()) })))

    private fun signedIn(state: ServerState, user: User) = answer(state.newSession(user))

    private fun answer(session: Session) = json(mapOf("Sid" to session.sid, "RefreshToken" to session.refreshToken))

    private fun digits(phone: String) = phone.filter(Char::isDigit).let { if (it.length == 11 && it.startsWith("8")) "7" + it.drop(1) else it }

    private fun byPassword(exchange: Exchange): MockResponse {
        val login = exchange.requireQuery("login")
        val user = exchange.state.users.firstOrNull { it.login.equals(login, true) || it.email.equals(login, true) }
            ?: refuse("UserNotFound")
        if (user.password == null) refuse("PasswordNotSet")
        if ((passwordFailures[user.userId] ?: 0) >= MAX_ATTEMPTS) refuse("TooManyIncorrectAttempts")
        if (exchange.body != user.password) {
            passwordFailures[user.userId] = (passwordFailures[user.userId] ?: 0) + 1
            refuse("BadPassword")
        }
        passwordFailures.remove(user.userId)
        val factor = user.secondFactor ?: return signedIn(exchange.state, user)
        val token = UUID.randomUUID().toString().also { partialTokens[it] = user.userId }
        val identity = if (factor == "Phone") user.phone else user.userId
        return json(mapOf("MultiFactor" to mapOf("Required" to true, "PartialFactorToken" to token, "RequiredFactors" to listOf(mapOf("Factor" to factor, "IdentityValue" to identity)))))
    }

    private fun sendSmsCode(exchange: Exchange): MockResponse {
        val phone = digits(exchange.requireQuery("phone"))
        if (phone.length != 11 || !phone.startsWith("7")) refuse("BadPhone")
        val user = exchange.state.users.firstOrNull { digits(it.phone) == phone } ?: refuse("PhoneNotFound")
        val token = exchange.header("Partial-Factor-Token").orEmpty()
        if (token.isNotEmpty() && partialTokens[token] != user.userId) refuse("PhoneNotFound")
        val code = Random.nextInt(1_000_000).toString().padStart(6, '0')
        smsCodes[phone] = SmsCode(code, user.userId, System.currentTimeMillis() + SMS_LIFETIME_MS)
        sentSms[phone] = code
        return empty()
    }

    private fun approvePhone(exchange: Exchange): MockResponse {
        val phone = digits(exchange.requireQuery("phone"))
        val pending = smsCodes[phone] ?: refuse("WrongCode")
        if (pending.expiresAt < System.currentTimeMillis()) refuse("CodeExpired")
        if (pending.attempts >= MAX_ATTEMPTS) refuse("TooManyIncorrectAttempts")
        if (exchange.body.trim('"') != pending.code) {
            pending.attempts++
            refuse("WrongCode")
        }
        smsCodes.remove(phone)
        return signedIn(exchange.state, exchange.state.user(pending.userId)!!)
    }

    private fun sendTotpPush(exchange: Exchange): MockResponse {
        val user = exchange.state.user(exchange.requireQuery("userid"))
        if (user?.totpSecret == null) totpError("UserNotSubscribed")
        if (pushes.values.any { it.userId == user.userId && it.status == "AwaitingConfirmation" }) totpError("PushAlreadySent")
        val push = TotpPush(UUID.randomUUID().toString(), user.userId).also { pushes[it.pushId] = it }
        return json(mapOf("PushId" to push.pushId))
    }

    private fun totpPushStatus(exchange: Exchange): MockResponse {
        val push = pushes[exchange.pathGroup(Regex("/auth/v5.16/totp/push-messages/([^/]+)"), 1)] ?: throw HttpError(404)
        val code = if (push.status == "Confirmed") totpCode(exchange.state.user(push.userId)!!.totpSecret!!) else null
        return json(mapOf("PushId" to push.pushId, "Status" to push.status, "TotpCode" to code))
    }

    private fun byTotp(exchange: Exchange): MockResponse {
        val userId = exchange.requireQuery("userid")
        if (partialTokens[exchange.header("Partial-Factor-Token")] != userId) throw HttpError(401)
        val user = exchange.state.user(userId)
        if (user?.totpSecret == null) totpError("UserNotSubscribed")
        totpBans[userId]?.takeIf { it.isAfter(OffsetDateTime.now(ZoneOffset.UTC)) }?.let { totpError("TooManyIncorrectAttempts", it) }
        val code = Exchange.GSON.fromJson(exchange.body, Map::class.java)["code"] as? String
        val now = System.currentTimeMillis()
        if (listOf(now - 30_000, now).none { totpCode(user.totpSecret, it) == code }) {
            val failures = (totpFailures[userId] ?: 0) + 1
            totpFailures[userId] = failures
            if (failures >= MAX_ATTEMPTS) {
                totpFailures.remove(userId)
                val bannedUntil = OffsetDateTime.ofInstant(Instant.ofEpochMilli(now + 5 * 60_000), ZoneOffset.UTC).withNano(0)
                totpBans[userId] = bannedUntil
                totpError("TooManyIncorrectAttempts", bannedUntil)
            }
            totpError("IncorrectTotpCode")
        }
        totpFailures.remove(userId)
        partialTokens.values.removeAll { it == userId }
        return signedIn(exchange.state, user)
    }

    private fun restorePassword(exchange: Exchange): MockResponse {
        val login = exchange.requireQuery("login")
        if (!login.contains('@')) refuse("BadEmail")
        val user = exchange.state.users.firstOrNull { it.email.equals(login, true) } ?: refuse("EmailNotFound")
        sentMail += user.email
        return empty()
    }

    private fun session(exchange: Exchange): MockResponse {
        val authorization = exchange.header("Authorization")
        val user = exchange.state.sessionUser(authorization)
        return json(mapOf("SessionId" to authorization!!.removePrefix("auth.sid "), "Login" to user.login, "Email" to user.email, "Phone" to user.phone, "UserId" to user.userId))
    }

    /**
     * Renews a session. Calls that met the expired session together each ask for its renewal: a
     * repeated refresh of a session just renewed is answered with its successor, while it stands.
     */
    private fun refresh(exchange: Exchange): MockResponse {
        val sid = exchange.requireQuery("auth.sid")
        val refreshToken = exchange.query("refresh-token")
        successors[sid]?.takeIf { (token, successor) -> token == refreshToken && exchange.state.sessions[successor.sid] === successor }
            ?.let { return answer(it.second) }
        val old = exchange.state.sessions[sid]?.takeIf { it.refreshToken == refreshToken } ?: throw HttpError(401)
        exchange.state.sessions.remove(old.sid)
        val successor = exchange.state.newSession(exchange.state.user(old.userId)!!)
        successors[sid] = refreshToken to successor
        return answer(successor)
    }
}
