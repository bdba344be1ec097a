// Request and response helpers of the local server stand-in (see StubServer).
package stubserver

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.HttpUrl
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/** An error answer: the status code and the body the client parses. */
class HttpError(val code: Int, val body: String = "") : RuntimeException("$code $body")

class Exchange(val request: RecordedRequest, val state: ServerState) {

    private val url: HttpUrl = request.requestUrl

    val path: String = url.encodedPath()

    val body: String by lazy { request.body.readUtf8() }

    fun query(name: String): String? = url.queryParameter(name)

    fun requireQuery(name: String): String = query(name) ?: throw HttpError(400, "Missing $name")

    fun header(name: String): String? = request.getHeader(name)

    /** The value of the group [index] of the route's path pattern. */
    fun pathGroup(pattern: Regex, index: Int): String = pattern.matchEntire(path)!!.groupValues[index]

    fun <T> bodyAs(type: Class<T>): T = GSON.fromJson(body, type)

    companion object {
        val GSON: Gson = GsonBuilder().serializeNulls().create()
    }
}

fun json(value: Any?, code: Int = 200): MockResponse = MockResponse()
    .setResponseCode(code)
    .setHeader("Content-Type", "application/json; charset=utf-8")
    .setBody(Exchange.GSON.toJson(value))

fun empty(code: Int = 200): MockResponse = MockResponse().setResponseCode(code)

/** .NET ticks (100 ns since 0001-01-01 UTC) of an ISO date-time, the API's usual time format. */
fun ticks(isoDateTime: String): Long =
    java.time.OffsetDateTime.parse(isoDateTime).toInstant().toEpochMilli() * 10_000 + 621_355_968_000_000_000L
