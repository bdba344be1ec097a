// Push API of the local server stand-in (see StubServer): a user's devices register their push
// tokens, and a device confirms the delivery of the pushes it received.
package stubserver

import okhttp3.mockwebserver.MockResponse

object PushService : StubService {

    /** Registered push tokens by user id, and the delivered push ids by user id. */
    val tokens = mutableMapOf<String, MutableSet<String>>()
    val delivered = mutableMapOf<String, MutableList<String>>()

    override val routes = listOf(
        Route(Api.PUSH, "POST", Regex("/v1/tokens"), ::register),
        Route(Api.PUSH, "POST", Regex("/v1/messages/([^/]+)/delivered"), ::approveDelivery),
    )

    override fun reset() {
        tokens.clear()
        delivered.clear()
    }

    private fun register(exchange: Exchange): MockResponse {
        val user = exchange.state.sessionUser(exchange.header("Authorization"))
        val token = (Exchange.GSON.fromJson(exchange.body, Map::class.java)["Token"] as? String)?.takeIf { it.isNotBlank() }
            ?: throw HttpError(400, "Missing Token")
        tokens.getOrPut(user.userId) { mutableSetOf() } += token
        return empty()
    }

    private fun approveDelivery(exchange: Exchange): MockResponse {
        val user = exchange.state.sessionUser(exchange.header("Authorization"))
        delivered.getOrPut(user.userId) { mutableListOf() } += exchange.pathGroup(Regex("/v1/messages/([^/]+)/delivered"), 1)
        return empty()
    }
}
