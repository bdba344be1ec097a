// Local stand-in for every server the app talks to (documents web API, mobile API, sign-in API,
// support chat, push): one HTTPS server on this machine's port 443, built on okhttp's
// mockwebserver. The app's hosts resolve here through the hosts file beside this folder. Each
// API's endpoints live in a service file of their own and answer from [ServerState], which is
// seeded from seed.json.
package stubserver

import java.net.InetAddress
import okhttp3.Protocol
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate

/** The APIs this server answers, told apart by the host a request was sent to. */
enum class Api(vararg val hosts: String) {
    WEB("api.example", "api0.staging.example", "api.test.example"),
    MOBILE("mobile-api.example", "mobile-api0.staging.example", "mobile-api.staging.example"),
    AUTH("api.service.example", "api.testservice.example"),
    CHAT("api.prod-host.example", "api.staging-host.example"),
    PUSH("push.example", "push0.staging.example");

    companion object {
        fun of(host: String): Api? = values().firstOrNull { host in it.hosts }
    }
}

/** One endpoint: [path] is matched against the whole path, without the query. */
class Route(val api: Api, val method: String, val path: Regex, val handler: (Exchange) -> MockResponse)

/** A group of endpoints sharing the server state. */
interface StubService {
    val routes: List<Route>

    /** Forgets what the service keeps besides [ServerState]. */
    fun reset() {}
}

object StubServer {

    private val services: List<StubService> = listOf(
        AuthService, WebTokenService, OrganizationService, DocumentService, PushService,
        StaffService, PartnerService, SigningService, PrintFormService, ChatService, DssSigningService,
        DocumentDeletionService, MessagePostService, DocumentPatchService
    )

    @Volatile
    var state: ServerState = ServerState.seeded()
        private set

    private var server: MockWebServer? = null

    /** The requests received since the last [reset], in order, as they arrived. */
    val received: MutableList<RecordedRequest> = java.util.concurrent.CopyOnWriteArrayList()

    /** Starts the server once per process; later calls do nothing. */
    @Synchronized
    fun start() {
        if (server != null) return
        val certificate = HeldCertificate.Builder().addSubjectAlternativeName("*.example").build()
        val tls = HandshakeCertificates.Builder().heldCertificate(certificate).build()
        server = MockWebServer().apply {
            useHttps(tls.sslSocketFactory(), false)
            setProtocols(listOf(Protocol.HTTP_1_1))
            dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse = handle(request)
            }
            start(InetAddress.getByName("127.0.0.1"), 443)
        }
    }

    /** Starts over from the seed data. */
    fun reset() {
        state = ServerState.seeded()
        received.clear()
        services.forEach(StubService::reset)
    }

    private fun handle(request: RecordedRequest): MockResponse {
        received += request
        val host = request.getHeader("Host")?.substringBefore(':')
        val api = host?.let(Api::of) ?: return MockResponse().setResponseCode(421)
        val exchange = Exchange(request, state)
        val path = exchange.path
        val matching = services.flatMap { it.routes }.filter { it.api == api && it.path.matches(path) }
        val route = matching.firstOrNull { it.method == request.method }
            ?: return MockResponse().setResponseCode(if (matching.isEmpty()) 404 else 405)
        return try {
            synchronized(state) { route.handler(exchange) }
        } catch (error: HttpError) {
            MockResponse().setResponseCode(error.code).setBody(error.body)
        }
    }
}

/** Starts the server on its own: see README. */
fun main() {
    StubServer.start()
    println("Stand-in server listening on 127.0.0.1:443")
}
