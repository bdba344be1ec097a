/*
 * Runs ServiceApi reads against the stub server through real OkHttp clients, and maps the answers
 * with the document, history, organisation and department mappers. serviceApi opens a stub session
 * for a user and builds both Retrofit APIs around clients that read their Authorization header
 * from sid and webToken on every request. It then installs those APIs in the Toothpick scope.
 * Because the fields are read per request, a token stored after the APIs are built is sent from
 * the next call on. The stub's state is reset before each test, and the scope after it.
 */
package com.brirolor.diadoc.data.network

import android.app.Application
import com.brirolor.diadoc.data.db.model.document.DocumentActionData
import com.brirolor.diadoc.data.db.model.document.DocumentCategoryData
import com.brirolor.diadoc.data.db.model.document.DocumentDirectionData
import com.brirolor.diadoc.data.db.model.document.history.DocumentHistoryTypeData
import com.brirolor.diadoc.data.network.mapper.OrganizationDataMapper
import com.brirolor.diadoc.data.network.mapper.common.DateTimeMapper
import com.brirolor.diadoc.data.network.mapper.contractor.DepartmentDataMapper
import com.brirolor.diadoc.data.network.mapper.document.DocumentDataMapper
import com.brirolor.diadoc.data.network.mapper.document.DocumentHistoryDataMapper
import com.brirolor.diadoc.data.network.service.ServiceApi
import com.brirolor.diadoc.data.network.service.mobile.MobileApi
import com.brirolor.diadoc.data.network.service.web.WebApi
import com.brirolor.diadoc.di.provider.GsonProvider
import com.brirolor.diadoc.domain.model.document.filter.DocumentFilterDateKindNames
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.threeten.bp.OffsetDateTime
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import ru.brirolor.network.extensions.configureSSLFactoryForTesting
import stubserver.StubServer
import toothpick.Toothpick
import toothpick.config.Module

/**
 * Reads through ServiceApi against the local server, with the APIs built as WebApiProvider and
 * MobileApiProvider build them for a debug build, and the headers their interceptors add.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServiceApiReadTest {

    private val scope = Toothpick.openScope(this)
    /**
     * The id of the session serviceApi opens. It is sent to the mobile API as "auth.sid <sid>" and
     * is what authenticate exchanges for the web token.
     */
    private var sid = ""
    /**
     * Stays empty until a test stores the token from authenticate, and while it is empty the web
     * API gets no Authorization header.
     */
    private var webToken = ""

    @Before
    fun setUp() {
        // reset runs after start, so documents or states changed by an earlier test do not carry
        // into this one.
        StubServer.start()
        StubServer.reset()
    }

    @After
    fun tearDown() = Toothpick.reset()

    // BaseHttpClientProvider's debug client, with the header of MobileApiInterceptor or WebApiInterceptor
    private fun client(authorization: () -> String?) = OkHttpClient.Builder()
        .readTimeout(30, TimeUnit.SECONDS)
        .configureSSLFactoryForTesting()
        .addNetworkInterceptor { chain ->
            val request = chain.request().newBuilder().header("User-Agent", "Diadoc-Android/test")
            // A null from the lambda leaves the request without an Authorization header, rather
            // than sending an empty one.
            authorization()?.let { request.header("Authorization", it) }
            chain.proceed(request.build())
        }
        .build()

    private fun serviceApi(login: String): ServiceApi {
        // single fails unless exactly one stub user has this login, and the new session's sid is
        // what both clients authenticate with.
        sid = StubServer.state.newSession(StubServer.state.users.single { it.login == login }).sid
        val gson = GsonProvider().get()
        // Scalars come before Gson, so a String response such as the token from authenticate is
        // read as raw text.
        val webApi = Retrofit.Builder()
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(client { webToken.takeIf(String::isNotEmpty)?.let { "Bearer $it" } })
            .baseUrl("https://api.test.example/")
            .build().create(WebApi::class.java)
        // There is no scalars converter here, so every mobile response is parsed by Gson.
        val mobileApi = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(client { "auth.sid $sid" })
            .baseUrl("https://mobile-api.staging.example/")
            .build().create(MobileApi::class.java)
        scope.installModules(object : Module() {
            init {
                bind(WebApi::class.java).toInstance(webApi)
                bind(MobileApi::class.java).toInstance(mobileApi)
            }
        })
        return scope.getInstance(ServiceApi::class.java)
    }

    @Test
    fun filteredDocumentListIsReadPageByPageIntoStoredDocuments() {
        val api = serviceApi("petrova")
        val dates = scope.getInstance(DateTimeMapper::class.java)
        // As DocumentRepository asks: status and a March period, newest first, one per page
        fun page(cursor: String?) = api.getDocuments(
            "b0c1d2e3-4f50-4a61-9b72-0000000000b1", DocumentCategoryData.Incoming.key, 1,
            "RecipientSignatureRequired", null, null, null, null, null, null,
            dates.map(OffsetDateTime.parse("2025-03-01T00:00:00+03:00")),
            dates.map(OffsetDateTime.parse("2025-03-31T23:59:59+03:00")),
            DocumentFilterDateKindNames.getApiValue(1), "descending", "actions,history,status,links", cursor
        ).blockingGet()

        // count is 1, so the two matching documents arrive on two pages. The first page's cursor
        // fetches the second, and a null cursor marks the end.
        val first = page(null)
        val second = page(first.cursor)

        assertNull(second.cursor)
        val mapper = scope.getInstance(DocumentDataMapper::class.java)
        // Newest first, so the correction comes before the UTD it corrects.
        val (correction, utd) = (first.documents!! + second.documents!!).map { mapper.map(it, DocumentCategoryData.Incoming) }
        assertEquals("УКД № 3 от 19.03.2025", correction.name)
        assertEquals(BigDecimal("12000.00"), correction.correction?.dec)
        // The correction points back to the UTD as its original document.
        assertEquals(utd.documentId, correction.original?.documentId)
        assertEquals(DocumentDirectionData.Incoming, utd.direction)
        assertEquals("АО «Вектор»", utd.sender.name)
        assertEquals(BigDecimal("120000.00"), utd.totalSum)
        assertEquals("Требуется подписать", utd.status.primaryText)
        assertEquals(OffsetDateTime.parse("2025-03-12T07:05:30Z"), utd.timestamp?.deliveredAt)
        assertTrue(utd.availableActions.containsAll(setOf(DocumentActionData.SignDocumentByRecipient, DocumentActionData.RejectDocumentSigning)))
        // The history comes from the first page's document, whose embedded history was asked for
        // in the fields list.
        val history = scope.getInstance(DocumentHistoryDataMapper::class.java).map(first.documents!![0], DocumentCategoryData.Incoming)
        assertEquals(listOf(DocumentHistoryTypeData.DocumentSent), history.map { it.type })
    }

    @Test
    fun webApiAnswersWithTheTokenExchangedForTheSession() {
        val api = serviceApi("ivanov")
        // Before authenticate, the web client sends no Authorization header and the stub answers
        // 401.
        val refused = runCatching { api.getMyOrganizations().blockingGet() }.exceptionOrNull()
        assertEquals(401, (refused as HttpException).code())

        // authenticate exchanges the session id for a token. Storing it in webToken adds the
        // Bearer header to the very next request.
        webToken = api.authenticate(sid).blockingGet()
        val organizations = api.getMyOrganizations().blockingGet().organizations!!

        val stored = scope.getInstance(OrganizationDataMapper::class.java).map(organizations)
        assertEquals(listOf("ООО «Ромашка»", "АО «Вектор»"), stored.map { it.shortName })
        val warehouse = scope.getInstance(DepartmentDataMapper::class.java).map(organizations).single { it.name == "Склад № 1" }
        // The warehouse sits under one department, so its hierarchy holds just that ancestor.
        assertEquals(listOf("d3e4f5a6-0718-4293-a4b5-0000000000d2"), warehouse.hierarchyIds)
        assertEquals("Подольск", warehouse.address.russian?.city)
    }
}
