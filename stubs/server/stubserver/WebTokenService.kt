// Web API sign-in of the local server stand-in (see StubServer): exchanges an active auth session id
// for a web access token. The web API's endpoints take `Authorization: Bearer <token>`
// (ServerState.webUser); a token holds as long as its session does, so after the session is
// refreshed or expired they answer 401 and the app exchanges its new session id.
package stubserver

import java.util.UUID
import okhttp3.mockwebserver.MockResponse

object WebTokenService : StubService {

    override val routes = listOf(
        Route(Api.WEB, "POST", Regex("/v3/authenticate"), ::authenticate),
    )

    /** The body is the session id as plain text; so is the answer, the token. */
    private fun authenticate(exchange: Exchange): MockResponse {
        if (exchange.query("type") != "sid") throw HttpError(400, "Unsupported authentication type")
        val sid = exchange.body.trim()
        exchange.state.sessionUser("auth.sid $sid")
        val token = UUID.randomUUID().toString().also { exchange.state.webTokens[it] = sid }
        return MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8").setBody(token)
    }
}
