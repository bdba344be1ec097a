/*
 * Unit tests of the logging layer, run under Robolectric with a plain Application. The first test
 * wires Analytics to a tracker that only records events, backed by a SessionRepository built on
 * Retrofit services. It then checks the single event that a document filter with no results
 * produces. The second test feeds different exceptions to LogWrapper and checks the group and the
 * importance it assigns to each.
 */
package com.brirolor.diadoc.log

import android.app.Application
import com.brirolor.diadoc.data.network.service.ServiceApi
import com.brirolor.diadoc.data.network.service.mobile.MobileApi
import com.brirolor.diadoc.data.network.service.web.WebApi
import com.brirolor.diadoc.data.repository.repos.common.SessionRepository
import com.brirolor.diadoc.domain.model.document.DocumentCategory
import com.brirolor.diadoc.log.analytic.Analytics
import com.brirolor.diadoc.log.common.Event
import com.brirolor.diadoc.log.error.LogWrapper
import com.brirolor.diadoc.log.tracker.ITracker
import java.net.SocketTimeoutException
import okhttp3.MediaType
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import ru.brirolor.preferences.Preferences
import ru.brirolor.preferences.ProtectedPreferences

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsTest {

    @Test
    fun filterEventReachesTheTrackerWithItsParameters() {
        // The recording tracker appends every tracked event to events in order and ignores
        // setUserId.
        val events = mutableListOf<Event>()
        val tracker = object : ITracker {
            override fun setUserId(id: String) = Unit
            override fun trackEvent(event: Event) { events += event }
        }
        val app = RuntimeEnvironment.getApplication()
        // Retrofit needs a base URL before it can build; the services made from it are used only
        // to construct the SessionRepository that Analytics takes.
        val retrofit = Retrofit.Builder().baseUrl("https://api.example/").build()
        val serviceApi = ServiceApi(retrofit.create(WebApi::class.java), retrofit.create(MobileApi::class.java))
        val session = SessionRepository(serviceApi, Preferences(app, "p"), ProtectedPreferences(app, "a", "pp"))
        Analytics(tracker, session).documentFilter.noResults(DocumentCategory.Outgoing, "ИНН 7700")

        // single fails if noResults tracked no event or more than one, and the cast fails if the
        // event is not a business event.
        val event = events.single() as Event.Business
        assertEquals("filter_partner_search_empty_results", event.name)
        // The category is sent as the lowercase word outgoing, and the query is passed through
        // unchanged, Cyrillic letters included.
        assertEquals(mapOf("category" to "outgoing", "query" to "ИНН 7700"), event.data)
    }

    @Test
    fun routineNetworkErrorsAreNotImportant() {
        val wrapper = LogWrapper()
        // A socket timeout is grouped as NETWORK and is not marked important.
        val timeout = wrapper.of(SocketTimeoutException(), 6, "tag", null)
        assertEquals(LogWrapper.Group.NETWORK, timeout.group)
        assertFalse(timeout.isImportant)

        fun http(code: Int) = HttpException(Response.error<Any>(code, ResponseBody.create(MediaType.parse("text/plain"), "")))
        // An HTTP 401 is not important. An HTTP 500 is important and carries its status code under
        // the code key of data. An exception unrelated to the network falls into APPLICATION.
        assertFalse(wrapper.of(http(401), 6, null, null).isImportant)
        assertTrue(wrapper.of(http(500), 6, null, null).let { it.isImportant && it.data["code"] == 500 })
        assertEquals(LogWrapper.Group.APPLICATION, wrapper.of(IllegalStateException(), 6, null, null).group)
    }
}
