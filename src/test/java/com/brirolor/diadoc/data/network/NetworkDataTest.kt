/*
 * Checks that JSON from the service APIs, parsed with the app's Gson, turns into the stored models
 * through the mappers resolved from a Toothpick scope. It also checks that a DSS signing request
 * leaves ServiceApi with its content encoded as base64. Each test parses a literal, asks the scope
 * for a mapper and asserts the mapped fields, so a literal and its assertions must change
 * together. The signing test binds WebApi and MobileApi into the scope against a MockWebServer
 * before it asks for ServiceApi. The scope is named by this test instance, and all scopes are
 * reset after every test, so installed modules never reach the next test.
 */
package com.brirolor.diadoc.data.network

import android.app.Application
import com.brirolor.diadoc.data.db.model.document.DocumentActionData
import com.brirolor.diadoc.data.db.model.document.DocumentCategoryData
import com.brirolor.diadoc.data.db.model.document.DocumentDirectionData
import com.brirolor.diadoc.data.db.model.document.DocumentParticipantRoleData
import com.brirolor.diadoc.data.db.model.document.history.DocumentHistoryCategoryData
import com.brirolor.diadoc.data.db.model.document.history.DocumentHistoryTypeData
import com.brirolor.diadoc.data.db.model.document.status.DocumentStatusSeverityData
import com.brirolor.diadoc.data.db.model.document.type.DocumentFunctionData
import com.brirolor.diadoc.data.db.model.document.type.DocumentTypeNameData
import com.brirolor.diadoc.data.network.mapper.OrganizationDataMapper
import com.brirolor.diadoc.data.network.mapper.common.DocumentContentMapper
import com.brirolor.diadoc.data.network.mapper.contractor.DepartmentDataMapper
import com.brirolor.diadoc.data.network.mapper.document.DocumentDataMapper
import com.brirolor.diadoc.data.network.mapper.document.DocumentHistoryDataMapper
import com.brirolor.diadoc.data.network.model.documents.document.ApiDocument
import com.brirolor.diadoc.data.network.model.dss.request.ApiDssCryptoFile
import com.brirolor.diadoc.data.network.model.dss.request.ApiDssCryptoFileContent
import com.brirolor.diadoc.data.network.model.dss.request.ApiDssCryptoRequest
import com.brirolor.diadoc.data.network.model.organization.ApiOrganizationObject
import com.brirolor.diadoc.data.network.service.ServiceApi
import com.brirolor.diadoc.data.network.service.mobile.MobileApi
import com.brirolor.diadoc.data.network.service.web.WebApi
import com.brirolor.diadoc.di.provider.GsonProvider
import com.brirolor.diadoc.features.document.details.domain.PowerOfAttorneyCheckingStatus
import com.google.gson.Gson
import com.google.gson.JsonParser
import java.math.BigDecimal
import java.util.Currency
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.threeten.bp.OffsetDateTime
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import toothpick.Toothpick
import toothpick.config.Module

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkDataTest {

    /**
     * Built by GsonProvider rather than as a plain Gson, so the literals below are read with
     * whatever adapters that provider registers.
     */
    private val gson: Gson = GsonProvider().get()
    /**
     * Mappers are resolved from this scope with getInstance, and the signing test installs its API
     * bindings into it.
     */
    private val scope = Toothpick.openScope(this)

    /**
     * Resetting Toothpick closes every scope, so the module installed by the signing test is gone
     * before the next test opens a new scope.
     */
    @After
    fun tearDown() = Toothpick.reset()

    /**
     * Wraps the given participants JSON in a minimal document in box box-1 with id doc-1. The
     * direction test relies on these ids, both for matching the box and for the text of the error.
     */
    private fun document(participants: String) = gson.fromJson(
        """{"boxId":"box-1","messageId":"msg-1","documentId":"doc-1","participants":$participants}""",
        ApiDocument::class.java
    )

    @Test
    fun documentJsonBecomesTheStoredDocument() {
        // One document carrying every block the mapper reads: captions, fullVersion, letter info
        // with two resolution requests, metadata, participants, timestamps in ticks, and the
        // embedded actions, links and status.
        val api = gson.fromJson(
            """{"boxId":"box-1","messageId":"msg-1","documentId":"doc-1",
            "captions":{"friendlyName":"UTD 7","friendlyNameWithDirection":"Incoming UTD 7"},
            "fullVersion":{"typeNamedId":"UniversalTransferDocument","function":"СЧФДОП","version":"utd820_05_01_01_hyphen"},
            "letterDocumentInfo":{"isTest":true,"resolutionWorkflow":{"document":{"requests":[
              {"id":"r-1","isResolved":true,"isCancelled":false},{"id":"r-2","isResolved":false,"isCancelled":false}]}}},
            "metadata":{"totalSum":{"invariantValue":1200.5},"totalVat":{"invariantValue":200.083},
              "currencyCode":{"invariantValue":"643"},"correctionTotalInc":{"invariantValue":10},
              "documentDate":{"invariantValue":"2024-01-03T00:00:00+03:00"},"grounds":{"invariantValue":"Contract 5"}},
            "participantRole":"letterRecipient",
            "participants":{"isInternal":false,"sender":{"boxId":"box-2","departmentId":"dep-s","friendlyName":"Seller"},
              "recipient":{"boxId":"box-1","departmentId":"dep-r","friendlyName":"Buyer"}},
            "timestamps":{"createdAt":638399964000000000,"sentAt":638400000000000000,"deliveredAt":0},
            "embedded":{"availableActions":["SignDocumentByRecipient","RejectDocumentSigning","SignDocumentByRecipient"],
              "links":{"originalDocument":{"documentId":"doc-0","messageId":"msg-0","friendlyName":"UTD 6"}},
              "status":{"primary":{"severity":"warning","text":"Signature requested"},
                "powerOfAttorneyGeneral":{"text":"POA checked","severity":"Success","powerOfAttorneyValidationStatusNamedId":"IsValid"}}}}""",
            ApiDocument::class.java
        )

        // The category is passed in here rather than read from the JSON, and it ends up as the
        // last part of the uid.
        val data = scope.getInstance(DocumentDataMapper::class.java).map(api, DocumentCategoryData.Incoming)

        // The uid joins the box, message and document ids and the category key with underscores,
        // so the same document in two categories gives two distinct rows.
        assertEquals("box-1_msg-1_doc-1_incoming", data.uid)
        assertEquals("doc-1", data.documentId)
        assertEquals("UTD 7", data.name)
        assertEquals("Incoming UTD 7", data.nameWithDirection)
        assertEquals("Contract 5", data.grounds)
        assertEquals(OffsetDateTime.parse("2024-01-03T00:00:00+03:00"), data.date)
        assertEquals(DocumentDirectionData.Incoming, data.direction)
        assertEquals(DocumentParticipantRoleData.LetterRecipient, data.participantRole)
        // The currency is looked up from the numeric currencyCode in the metadata.
        assertEquals(Currency.getInstance("RUB"), data.currency)
        // Amounts come out with a scale of two: 1200.5 becomes 1200.50, 200.083 becomes 200.08 and
        // the integer 10 becomes 10.00. BigDecimal equality also compares the scale, so these
        // exact forms are required.
        assertEquals(BigDecimal("1200.50"), data.totalSum)
        assertEquals(BigDecimal("200.08"), data.totalVat)
        assertEquals(BigDecimal("10.00"), data.correction?.inc)
        // The metadata has only correctionTotalInc, so the increase is set and the decrease stays
        // null.
        assertNull(data.correction?.dec)
        // The JSON lists SignDocumentByRecipient twice, but the set holds each action only once.
        assertEquals(
            setOf(DocumentActionData.SignDocumentByRecipient, DocumentActionData.RejectDocumentSigning),
            data.availableActions
        )
        assertEquals("Signature requested", data.status.primaryText)
        // Severity is matched without regard to case: "warning" gives Warning, and the power of
        // attorney's "Success" gives SUCCESS.
        assertEquals(DocumentStatusSeverityData.Warning, data.status.primarySeverity)
        // The JSON has no secondary status, so its text is empty rather than null.
        assertEquals("", data.status.secondaryText)
        assertEquals(PowerOfAttorneyCheckingStatus.SUCCESS, data.status.powerOfAttorneyChecking?.severity)
        assertEquals("IsValid", data.status.powerOfAttorneyChecking?.powerOfAttorneyValidationStatusNamedId)
        // original is read from links.originalDocument, and its friendlyName becomes documentName.
        assertEquals("doc-0", data.original?.documentId)
        assertEquals("UTD 6", data.original?.documentName)
        assertEquals("Seller", data.sender.name)
        assertEquals("dep-r", data.recipient.departmentId)
        // .NET ticks; zero means no time
        assertEquals(OffsetDateTime.parse("2024-01-04T21:20:00Z"), data.timestamp?.sentAt)
        // A tick is 100 ns, so the 36,000,000,000 ticks between createdAt and sentAt are 3600
        // seconds. That is why createdAt reads 20:20 against sentAt's 21:20.
        assertEquals(OffsetDateTime.parse("2024-01-04T20:20:00Z"), data.timestamp?.createdAt)
        assertNull(data.timestamp?.deliveredAt)
        // r-1 is already resolved, so the open request r-2 is the one kept as resolutionRequestId.
        assertEquals("r-2", data.letterInfo.resolutionRequestId)
        assertTrue(data.letterInfo.isTest)
        assertEquals(DocumentTypeNameData.UniversalTransferDocument, data.fullVersion?.typeNamedId)
        // The fullVersion function string maps to its DocumentFunctionData constant, and
        // typeNamedId maps to DocumentTypeNameData.
        assertEquals(DocumentFunctionData.SF_DOP, data.fullVersion?.function)
    }

    @Test
    fun directionFollowsTheBoxAmongTheParticipants() {
        val mapper = scope.getInstance(DocumentDataMapper::class.java)
        // Every case maps the same box-1 document under the Internal category, so only the
        // participants decide the direction.
        fun direction(participants: String) = mapper.map(document(participants), DocumentCategoryData.Internal).direction

        // isInternal true gives Internal, and here both sides are the box itself.
        assertEquals(
            DocumentDirectionData.Internal,
            direction("""{"isInternal":true,"sender":{"boxId":"box-1"},"recipient":{"boxId":"box-1"}}""")
        )
        // With the box as sender and no proxy, the direction is Outgoing.
        assertEquals(DocumentDirectionData.Outgoing, direction("""{"sender":{"boxId":"box-1"},"recipient":{"boxId":"box-2"}}"""))
        // A proxy that is the box wins over the sender match: the same sender and recipient as
        // above now give Incoming.
        assertEquals(
            DocumentDirectionData.Incoming,
            direction("""{"sender":{"boxId":"box-1"},"recipient":{"boxId":"box-2"},"proxy":{"boxId":"box-1"}}""")
        )
        // When none of sender, recipient or proxy is box-1, the mapper throws an
        // IllegalStateException whose message names both the document id and the box id.
        val error = runCatching {
            direction("""{"sender":{"boxId":"box-2"},"recipient":{"boxId":"box-3"}}""")
        }.exceptionOrNull()
        assertTrue(error is IllegalStateException && error.message!!.contains("id=doc-1, boxId=box-1"))
    }

    @Test
    fun historyJsonBecomesOneRowPerItem() {
        // Two history items: a full one, and one with nothing but an unknown type, to show how the
        // gaps are filled.
        val api = gson.fromJson(
            """{"boxId":"box-1","messageId":"msg-1","documentId":"doc-1","embedded":{"history":{"items":[
              {"type":"signatureRequested","category":"incoming","occuredAt":638400036000000000,
               "description":"Signature requested","comment":"<b>Please</b> sign",
               "box":{"name":"Buyer","boxId":"box-1"},"department":{"name":"Accounting"},
               "author":{"fio":"Ivanova A.","position":"Accountant"}},
              {"type":"someFutureEvent"}]}}}""",
            ApiDocument::class.java
        )

        val rows = scope.getInstance(DocumentHistoryDataMapper::class.java).map(api, DocumentCategoryData.Incoming)

        // Every item becomes a row, including the one whose type the mapper does not know.
        assertEquals(2, rows.size)
        with(rows[0]) {
            assertEquals(DocumentHistoryTypeData.SignatureRequested, type)
            assertEquals(DocumentHistoryCategoryData.Incoming, category)
            // 638400036000000000 ticks is 3600 seconds after the first test's sentAt, hence 22:20
            // against 21:20.
            assertEquals(OffsetDateTime.parse("2024-01-04T22:20:00Z"), occuredAt)
            // HTML tags are stripped from the comment, so "<b>Please</b> sign" becomes "Please
            // sign".
            assertEquals("Please sign", comment)
            assertEquals("Ivanova A.", authorFio)
            assertEquals("Accounting", departmentName)
            assertEquals("box-1", boxId)
            // boxId comes from the item's own box, while documentId comes from the enclosing
            // document.
            assertEquals("doc-1", documentId)
        }
        // An unknown type or a missing box is kept, not dropped
        with(rows[1]) {
            assertNull(type)
            assertNull(occuredAt)
            // Missing strings become empty strings, while a missing time or an unknown type stays
            // null.
            assertEquals("", boxId)
            assertEquals("", description)
        }
    }

    @Test
    fun organisationJsonBecomesOrganisationsAndDepartmentTrees() {
        val root = "00000000-0000-0000-0000-000000000000"
        // Two organisations: one with two boxes and a chain of three departments, and one with
        // nothing but its id.
        val api = gson.fromJson(
            """{"Organizations":[{"OrgId":"org-1","ShortName":"Horns","FullName":"Horns and Hooves","Inn":"7700000000",
              "Boxes":[{"BoxIdGuid":"box-1"},{"BoxIdGuid":"box-9"}],"Departments":[
              {"DepartmentId":"A","ParentDepartmentId":"$root","Name":"Head office",
               "Address":{"AddressCode":"643","RussianAddress":{"City":"Moscow","Street":"Main"}}},
              {"DepartmentId":"B","ParentDepartmentId":"A","Name":"Branch"},
              {"DepartmentId":"C","ParentDepartmentId":"B","Abbreviation":"Dsk"}]},
              {"OrgId":"org-2"}]}""",
            ApiOrganizationObject::class.java
        ).organizations!!

        val organizations = scope.getInstance(OrganizationDataMapper::class.java).map(api)
        val departments = scope.getInstance(DepartmentDataMapper::class.java).map(api)

        // Only the first listed box is kept, so box-1 wins over box-9. An organisation with no
        // boxes gets an empty boxId.
        assertEquals(listOf("box-1", ""), organizations.map { it.boxId })
        assertEquals("Horns and Hooves", organizations[0].fullName)
        // Missing text fields such as Inn become empty strings.
        assertEquals("", organizations[1].inn)
        // Departments from all organisations are flattened into one list in their JSON order, and
        // org-2 adds none.
        assertEquals(listOf("A", "B", "C"), departments.map { it.id })
        assertEquals(listOf("", "A", "B"), departments.map { it.parentId })
        // hierarchyIds lists the ancestors from the nearest upward. C's parent is B, whose parent
        // is A, which gives [B, A].
        assertEquals(listOf(emptyList(), listOf("A"), listOf("B", "A")), departments.map { it.hierarchyIds })
        // Each department carries the OrgId of the organisation it was listed under.
        assertEquals("org-1", departments[2].organizationId)
        // A department with a RussianAddress keeps it, with absent fields such as the zip code as
        // empty strings. A department without an address gets null instead.
        assertEquals("Moscow", departments[0].address.russian?.city)
        assertEquals("", departments[0].address.russian?.zipCode)
        assertNull(departments[1].address.russian)
    }

    @Test
    fun contentGoesToDssSigningAsBase64() {
        // The single queued response answers the one request the test makes, and takeRequest later
        // hands back what was sent.
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("""{"TaskId":"task-1"}"""))
        server.start()
        try {
            // Built as WebApiProvider builds it: scalars first, then Gson
            val webApi = Retrofit.Builder()
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(server.url("/"))
                .build()
                .create(WebApi::class.java)
            // Both APIs are bound before ServiceApi is resolved. MobileApi has no converters and
            // points at the same server, so the request lands in the queue whichever API
            // ServiceApi uses.
            scope.installModules(object : Module() {
                init {
                    bind(WebApi::class.java).toInstance(webApi)
                    bind(MobileApi::class.java).toInstance(Retrofit.Builder().baseUrl(server.url("/")).build().create(MobileApi::class.java))
                }
            })
            // The 60 bytes with values 0 to 59 encode to 80 base64 characters. The expected text
            // below breaks them after the 76th character and ends with a newline.
            val content = scope.getInstance(DocumentContentMapper::class.java).map(ByteArray(60) { it.toByte() })
            // The content is nested twice, file then content, matching the
            // Files[0].Content.Content path read back from the body.
            val request = ApiDssCryptoRequest(ApiDssCryptoFile(ApiDssCryptoFileContent(content)))

            val response = scope.getInstance(ServiceApi::class.java)
                .sendDssCryptoRequest("box-1", "thumb", request).blockingGet()

            assertEquals("task-1", response.taskId)
            val sent = server.takeRequest()
            // The box id and the certificate thumbprint travel as query parameters, and the
            // request object travels as the body.
            assertEquals("/dssSign?boxId=box-1&certificateThumbprint=thumb", sent.path)
            // The JSON media type comes from the Gson converter, since the scalars converter only
            // writes strings and boxed primitives.
            assertEquals("application/json; charset=utf-8", sent.getHeader("Content-Type"))
            val body = JsonParser.parseString(sent.body.readUtf8()).asJsonObject
            assertEquals(
                "AAECAwQFBgcICQoLDA0ODxAREhMUFRYXGBkaGxwdHh8gISIjJCUmJygpKissLS4vMDEyMzQ1Njc4\nOTo7\n",
                body["Files"].asJsonArray[0].asJsonObject["Content"].asJsonObject["Content"].asString
            )
        } finally {
            // Shut down in finally, so a failed assertion does not leave the server listening.
            server.shutdown()
        }
    }
}
