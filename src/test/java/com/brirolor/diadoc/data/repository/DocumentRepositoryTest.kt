/*
 * Checks how DocumentRepository keeps its local cache of a category in line with remote fetches
 * and with the SyncRepository sync flag. fetch reads ivanov's outgoing documents from the stub
 * server, and cached reads the stored rows back newest first. onServer returns the stub's own
 * document, so a test can change it between fetches. The tests therefore depend on the order of
 * calls: a fetch writes the cache, the server changes, and the next fetch must reflect that
 * change.
 */
package com.brirolor.diadoc.data.repository

import android.app.Application
import com.brirolor.diadoc.data.db.model.document.DocumentCategoryData
import com.brirolor.diadoc.data.repository.repos.document.DocumentRepository
import com.brirolor.diadoc.data.repository.repos.document.DocumentRepositoryMapper
import com.brirolor.diadoc.domain.model.common.DatePeriod
import com.brirolor.diadoc.domain.model.document.DocumentCategory
import com.brirolor.diadoc.domain.model.document.DocumentDirection
import com.brirolor.diadoc.domain.model.document.DocumentParticipantRole
import com.brirolor.diadoc.domain.model.document.filter.DocumentFilter
import com.brirolor.diadoc.domain.model.document.filter.DocumentFilterDateKind
import com.brirolor.diadoc.domain.model.document.filter.DocumentFilterDatePeriod
import com.brirolor.diadoc.domain.model.document.filter.DocumentFilterDateType
import com.brirolor.diadoc.domain.model.document.type.DocumentTypeName
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.threeten.bp.OffsetDateTime
import stubserver.StubServer

/** ivanov's outgoing documents in ООО «Ромашка», newest first: [PROFORMA], [UTD], [LETTER], [AGREEMENT] and one more. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DocumentRepositoryTest {

    private val scope = stubApiScope(this, "ivanov")
    private val repository = scope.get<DocumentRepository>()

    @After
    fun tearDown() = scope.close(this)

    private fun fetch(count: Int, filter: DocumentFilter = DocumentFilter.EMPTY) =
        repository.getDocumentsRemote(BOX, DocumentCategoryData.Outgoing, filter, count).blockingGet()

    /**
     * Sorted by date, so the comparison does not depend on the order the local read returns.
     */
    private fun cached() = repository.getDocumentsLocal(BOX, DocumentCategoryData.Outgoing).blockingGet().documents
        .sortedByDescending { it.date }.map { it.documentId }

    private fun onServer(documentId: String) = StubServer.state.documents.single { it.documentId == documentId }

    @Test
    fun aFreshFirstPageKeepsOnlyItsSpanInTheCache() {
        // Five documents and a page of four, so a cursor is left for the rest.
        assertNotNull(fetch(4).cursor)
        assertEquals(listOf(PROFORMA, UTD, LETTER, AGREEMENT), cached())
        val sync = repository.syncRepository
        // The key nests a compound of the box and "outgoing" inside "sync_documents", and a
        // complete first page leaves it needing no sync.
        val key = sync.createCompoundKey("sync_documents", sync.createCompoundKey(BOX, "outgoing"))
        assertFalse(sync.isEntitySyncRequired(key))

        // The proforma is deleted on the server and the agreement lies past the new page: both leave the cache
        onServer(PROFORMA).deletedInBoxes += BOX
        fetch(2)
        assertEquals(listOf(UTD, LETTER), cached())

        // By document date the letter (dated 3 March, arrived at noon) lies before the period; by arrival it would not
        val filter = DocumentFilter.EMPTY.copy(
            datePeriodFirst = DocumentFilterDatePeriod(
                DatePeriod(OffsetDateTime.parse("2025-03-03T06:00:00+03:00"), null), DocumentFilterDateKind.DocumentDate, DocumentFilterDateType.Range
            )
        )
        // Of the documents still on the server, only the UTD falls in this period by document
        // date.
        assertEquals(listOf(UTD), fetch(50, filter).documents.map { it.documentId })
        // A filtered list is no full picture of the category: the cache must be synced again
        assertTrue(sync.isEntitySyncRequired(key))
    }

    @Test
    fun aDocumentFetchedAgainRefreshesItsCachedRowAndMapsToTheDomain() {
        // Fills the cache, so the next remote read has a stored row to replace.
        fetch(50)
        // The recipient signs the UTD on the server
        onServer(UTD).state = "Signed"

        // The single fetch goes through DocumentRepositoryMapper to the domain model and already
        // shows the server's new state.
        val fresh = repository.getDocumentRemote(BOX, UTD_MESSAGE, UTD).map(DocumentRepositoryMapper(repository)).blockingGet()

        assertEquals("УПД № 102 от 20.03.2025", fresh.name)
        assertEquals(SIGNED, fresh.status.primaryText)
        assertEquals(DocumentCategory.Outgoing, fresh.category)
        assertEquals(DocumentDirection.Outgoing, fresh.direction)
        assertEquals(DocumentParticipantRole.LetterSender, fresh.participantRole)
        assertEquals(DocumentTypeName.UniversalTransferDocument, fresh.fullVersion.typeNamedId)
        // The stored row of the UTD now holds the new status, both in the single read and in the
        // list read.
        assertEquals(SIGNED, repository.getDocumentLocal(BOX, UTD_MESSAGE, UTD).blockingGet().status.primaryText)
        // single would fail on two rows, so this also shows the refetch replaced the row instead
        // of adding a second one.
        assertEquals(SIGNED, repository.mapDocuments(repository.getDocumentsLocal(BOX, DocumentCategoryData.Outgoing).blockingGet())
            .documents.single { it.documentId == UTD }.status.primaryText)
    }

    private companion object {
        const val BOX = "b0c1d2e3-4f50-4a61-9b72-0000000000b1"
        const val PROFORMA = "9d8c7b6a-5f4e-4d3c-8b2a-000000000209"
        const val UTD = "9d8c7b6a-5f4e-4d3c-8b2a-000000000205"
        const val UTD_MESSAGE = "6e1f2a3b-4c5d-4e6f-8a7b-000000000105"
        const val LETTER = "9d8c7b6a-5f4e-4d3c-8b2a-000000000204"
        const val AGREEMENT = "9d8c7b6a-5f4e-4d3c-8b2a-000000000206"
        const val SIGNED = "Документооборот завершён"
    }
}
