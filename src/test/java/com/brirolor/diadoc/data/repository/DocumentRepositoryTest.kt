package com.brirolor.diadoc.data.repository

import android.app.Application
import com.brirolor.diadoc.data.db.model.document.DocumentCategoryData
import com.brirolor.diadoc.data.network.model.documents.document.ApiDocument
import com.brirolor.diadoc.data.network.model.documents.document.ApiDocumentsObject
import com.brirolor.diadoc.data.network.service.mobile.MobileApi
import com.brirolor.diadoc.data.repository.repos.document.DocumentRepository
import com.brirolor.diadoc.data.repository.repos.document.DocumentRepositoryMapper
import com.brirolor.diadoc.di.provider.GsonProvider
import com.brirolor.diadoc.domain.model.common.DatePeriod
import com.brirolor.diadoc.domain.model.document.DocumentCategory
import com.brirolor.diadoc.domain.model.document.DocumentDirection
import com.brirolor.diadoc.domain.model.document.DocumentParticipantRole
import com.brirolor.diadoc.domain.model.document.filter.DocumentFilter
import com.brirolor.diadoc.domain.model.document.filter.DocumentFilterDateKind
import com.brirolor.diadoc.domain.model.document.filter.DocumentFilterDatePeriod
import com.brirolor.diadoc.domain.model.document.filter.DocumentFilterDateType
import com.brirolor.diadoc.domain.model.document.type.DocumentTypeName
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.threeten.bp.OffsetDateTime

/**
 * The document list and single document come from the server stand-in's document service (issue 7),
 * not merged yet; until then these two endpoints answer here from [page] and [document].
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DocumentRepositoryTest {

    private val gson = GsonProvider().get()
    private var page: List<ApiDocument> = emptyList()
    private var document: ApiDocument? = null
    private val queries = mutableListOf<Pair<Int, String?>>()

    private val scope = stubApiScope(this, "ivanov", mobile = { api ->
        object : MobileApi by api {
            override fun getDocuments(
                boxId: String, category: String, limit: Int, status: String?, typeNamedIds: String?,
                partnerBoxId: String?, senderDepartmentId: String?, recipientDepartmentId: String?,
                locationDepartmentId: String?, includeSubdepartments: Boolean?, from: Long?, to: Long?,
                timeKind: String?, orderBy: String, embed: String, cursor: String?
            ): Single<ApiDocumentsObject> = Single.fromCallable {
                queries += limit to timeKind
                gson.fromJson(gson.toJson(mapOf("documents" to page, "cursor" to "next")), ApiDocumentsObject::class.java)
            }

            override fun getDocument(boxId: String, messageId: String, documentId: String, embed: String) =
                Single.fromCallable { document!! }
        }
    })
    private val repository = scope.get<DocumentRepository>()

    @After
    fun tearDown() = scope.close(this)

    private fun apiDocument(id: String, day: Int, name: String = "Act $id") = gson.fromJson(
        """{"boxId":"$BOX","messageId":"m-$id","documentId":"$id","captions":{"friendlyName":"$name"},
        "fullVersion":{"typeNamedId":"UniversalTransferDocument"},"participantRole":"letterSender",
        "participants":{"sender":{"boxId":"$BOX"},"recipient":{"boxId":"partner"}},
        "metadata":{"documentDate":{"invariantValue":"2025-03-${"%02d".format(day)}T00:00:00Z"}}}""",
        ApiDocument::class.java
    )

    private fun fetch(count: Int, filter: DocumentFilter = DocumentFilter.EMPTY) =
        repository.getDocumentsRemote(BOX, DocumentCategoryData.Outgoing, filter, count).blockingGet()

    private fun cached() = repository.getDocumentsLocal(BOX, DocumentCategoryData.Outgoing).blockingGet().documents
        .sortedByDescending { it.date }.map { it.documentId }

    @Test
    fun aFreshFirstPageKeepsOnlyItsSpanInTheCache() {
        page = listOf(apiDocument("d0", 6), apiDocument("d1", 5), apiDocument("d2", 4), apiDocument("d3", 3))
        assertEquals("next", fetch(4).cursor)
        assertEquals(listOf("d0", "d1", "d2", "d3"), cached())
        val sync = repository.syncRepository
        val key = sync.createCompoundKey("sync_documents", sync.createCompoundKey(BOX, "outgoing"))
        assertFalse(sync.isEntitySyncRequired(key))

        // d0 is gone on the server and d3 lies past the new page: both leave the cache
        page = listOf(apiDocument("d1", 5), apiDocument("d2", 4))
        fetch(2)
        assertEquals(listOf("d1", "d2"), cached())

        // A filtered list is no full picture of the category: the cache must be synced again
        val filter = DocumentFilter.EMPTY.copy(
            datePeriodFirst = DocumentFilterDatePeriod(
                DatePeriod(OffsetDateTime.parse("2025-03-01T00:00:00Z"), null), DocumentFilterDateKind.DocumentDate, DocumentFilterDateType.Range
            )
        )
        fetch(50, filter)
        assertTrue(sync.isEntitySyncRequired(key))
        assertEquals(listOf(4 to null, 2 to null, 50 to "DocumentDate"), queries)
    }

    @Test
    fun aDocumentFetchedAgainRefreshesItsCachedRowAndMapsToTheDomain() {
        page = listOf(apiDocument("d1", 5))
        fetch(50)
        document = apiDocument("d1", 5, name = "Act d1 (corrected)")

        val fresh = repository.getDocumentRemote(BOX, "m-d1", "d1").map(DocumentRepositoryMapper(repository)).blockingGet()

        assertEquals("Act d1 (corrected)", fresh.name)
        assertEquals(DocumentCategory.Outgoing, fresh.category)
        assertEquals(DocumentDirection.Outgoing, fresh.direction)
        assertEquals(DocumentParticipantRole.LetterSender, fresh.participantRole)
        assertEquals(DocumentTypeName.UniversalTransferDocument, fresh.fullVersion.typeNamedId)
        assertEquals("Act d1 (corrected)", repository.getDocumentLocal(BOX, "m-d1", "d1").blockingGet().name)
        assertEquals(listOf("Act d1 (corrected)"), repository.mapDocuments(
            repository.getDocumentsLocal(BOX, DocumentCategoryData.Outgoing).blockingGet()
        ).documents.map { it.name })
    }

    private companion object {
        const val BOX = "b0c1d2e3-4f50-4a61-9b72-0000000000b1"
    }
}
