/*
 * Tests how DocumentCoordinator builds list entries and document cards for seeded documents: the
 * sender and recipient path, the actions offered to a user in a box, and the ordered history. Each
 * test opens scopes through domainScope, one per login and box, records their owners and closes
 * them all afterwards. The card helper reads the box from the scope's session, so one document
 * number opens in whichever box the scope works in. Ids are derived from short numbers, and other
 * test classes reuse these helpers.
 */
package com.brirolor.diadoc.domain

import android.app.Application
import com.brirolor.diadoc.data.repository.close
import com.brirolor.diadoc.data.repository.get
import com.brirolor.diadoc.data.repository.repos.document.DocumentRepository
import com.brirolor.diadoc.domain.coordinator.DocumentCoordinator
import com.brirolor.diadoc.domain.coordinator.OrganizationCoordinator
import com.brirolor.diadoc.domain.interactor.RequestStrategy
import com.brirolor.diadoc.domain.model.document.DocumentAction
import com.brirolor.diadoc.domain.model.document.DocumentCategory
import com.brirolor.diadoc.domain.model.document.DocumentDirection
import com.brirolor.diadoc.domain.model.document.DocumentKey
import com.brirolor.diadoc.domain.model.document.aggregate.DocumentAggregate
import com.brirolor.diadoc.domain.model.document.aggregate.DocumentAggregateAction
import com.brirolor.diadoc.domain.model.document.aggregate.DocumentAggregatePathLeaf
import com.brirolor.diadoc.domain.model.document.filter.DocumentFilter
import com.brirolor.diadoc.features.document.details.ChainType
import com.brirolor.diadoc2.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import toothpick.Scope

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DocumentCoordinatorTest {

    /**
     * Owners of every scope a test opens. One test may open several, and tearDown closes each.
     */
    private val owners = mutableListOf<Any>()

    private fun scope(login: String, boxId: String = BOX): Scope = Any().let { owner ->
        owners += owner
        domainScope(owner, login, boxId)
    }

    /**
     * openScope with a recorded owner returns its open scope, which close then shuts along with
     * its database.
     */
    @After
    fun tearDown() = owners.forEach { owner -> toothpick.Toothpick.openScope(owner).close(owner) }

    /** The card of a seeded document, in the box the scope works in. */
    private fun Scope.card(number: String, strategy: RequestStrategy = RequestStrategy.REMOTE): DocumentAggregate {
        val coordinator = get<DocumentCoordinator>()
        // The box comes from the session, not from BOX. A scope opened for another box therefore
        // reads the same document there.
        val boxId = coordinator.documentInteractor.sessionInteractor.getOrganizationBoxId()
        // REMOTE is the default, so a card is fetched from the server unless a test asks for
        // something else.
        return coordinator.getDocument(DocumentKey(boxId, messageId(number), documentId(number)), strategy).blockingGet()
    }

    /** The actions as the card lists them: an item's action, or a group's actions in brackets. */
    private fun DocumentAggregate.actionsShown(): List<Any> = actions.map { action ->
        when (action) {
            is DocumentAggregateAction.Item -> action.action
            is DocumentAggregateAction.Group -> action.children.map { it.action }
        }
    }

    @Test
    fun listPathsFollowTheDocumentCategory() {
        val scope = scope("ivanov")
        // The organization list stores the departments the paths of internal documents name
        scope.get<OrganizationCoordinator>().getOrganizations(RequestStrategy.REMOTE).blockingGet()
        val repository = scope.get<DocumentRepository>()
        val coordinator = scope.get<DocumentCoordinator>()
        // Fetches up to 50 documents of the category and maps them. prepareDocuments then builds
        // their paths, which are keyed by document id.
        fun paths(category: DocumentCategory) = repository
            .getDocumentsRemote(BOX, repository.documentMapper.map(category), DocumentFilter.EMPTY, 50)
            .map(repository::mapDocuments)
            .flatMap { coordinator.prepareDocuments(category, DocumentFilter.EMPTY, it) }
            .blockingGet().documents.associate { it.key.documentId to it.path }

        // Incoming documents name their sender, outgoing ones their recipient
        val incoming = paths(DocumentCategory.Incoming).getValue(documentId("201"))
        assertEquals(DocumentAggregatePathLeaf("АО «Вектор»", false), incoming.from)
        // An incoming path names only its sender and has no recipient leaf.
        assertNull(incoming.to)
        assertEquals(DocumentAggregatePathLeaf("ООО «Северный ветер»", false), paths(DocumentCategory.Outgoing).getValue(documentId("205")).from)
        // Internal ones go from the sender's department to the recipient's, by its abbreviation
        val internal = paths(DocumentCategory.Internal).getValue(documentId("207"))
        assertEquals(DocumentAggregatePathLeaf("Бухгалтерия", false), internal.from)
        // The recipient department shows by its abbreviation, not its full name.
        assertEquals(DocumentAggregatePathLeaf("СК1", false), internal.to)
    }

    @Test
    fun actionsAreThoseTheBoxAndUserMayGrouped() {
        // The director of the receiving box may sign, reject, route and delete it
        val director = scope("ivanov").card("202")
        assertEquals(
            listOf(
                DocumentAction.SignDocumentByRecipient,
                listOf(DocumentAction.RequestDocumentPrimarySignature, DocumentAction.RequestDocumentApprovement),
                DocumentAction.RejectDocumentSigning,
                DocumentAction.Delete
            ),
            director.actionsShown()
        )
        // The third entry, the rejection, is the highlighted one.
        assertTrue((director.actions[2] as DocumentAggregateAction.Item).isHighlighted)
        // The storekeeper asked for approval may only approve or refuse, grouped
        val storekeeper = scope("sidorov").card("202")
        assertEquals(
            listOf(listOf(DocumentAction.ResolveDocumentWithApprove, DocumentAction.ResolveDocumentWithDisapprove)),
            storekeeper.actionsShown()
        )
        // A group carries its own title above its actions.
        assertEquals("Согласование", (storekeeper.actions.single() as DocumentAggregateAction.Group).title)

        // One document, two boxes of the same user: outgoing and routable in one, nothing to do in the other
        val sender = scope("ivanov").card("206")
        assertEquals(DocumentDirection.Outgoing, sender.direction)
        assertEquals(
            listOf(
                listOf(DocumentAction.RequestDocumentApprovementSignature, DocumentAction.RequestDocumentApprovement),
                DocumentAction.Delete
            ),
            sender.actionsShown()
        )
        // Same login in the other box: there the document is incoming and offers no action.
        val recipient = scope("ivanov", BOX_2).card("206")
        assertEquals(DocumentDirection.Incoming, recipient.direction)
        assertEquals(emptyList<Any>(), recipient.actionsShown())
    }

    @Test
    fun historyIsOrderedAndMarkedByWhereEachEventHappened() {
        val scope = scope("ivanov")
        val repository = scope.get<DocumentRepository>()
        // The list stores the documents with their history, as the card then reads them
        repository.getDocumentsRemote(BOX, repository.documentMapper.map(DocumentCategory.Incoming), DocumentFilter.EMPTY, 50).blockingGet()

        // LOCAL_OR_REMOTE picks up the document the list call above stored together with its
        // history.
        val history = scope.card("203", RequestStrategy.LOCAL_OR_REMOTE).history

        // Sent by the partner (2, another box), routed inside the box (3), signed by the box (1)
        assertEquals(listOf(2, 3, 3, 1), history.map { it.operationType })
        // Icons follow the operations: one for sending, one for forwarding, and the approved icon
        // for both later entries.
        assertEquals(
            listOf(R.drawable.ic_document_history_sent, R.drawable.ic_document_history_forwarded,
                R.drawable.ic_document_history_approved, R.drawable.ic_document_history_approved),
            history.map { it.iconResourceId }
        )
        // Neighbours of the document's own box are linked; the last entry links nowhere
        assertEquals(listOf(ChainType.None, ChainType.Fill, ChainType.Fill, ChainType.None), history.map { it.chainResourceId })
        // Only the sending names the box it came from
        assertEquals(listOf("ООО «Северный ветер»", "", "", ""), history.map { it.organization })
        // The first caption begins with the actor's job title followed by a comma.
        assertTrue(history.first().caption.startsWith("Директор, "))
    }

    companion object {
        const val BOX = "b0c1d2e3-4f50-4a61-9b72-0000000000b1"
        const val BOX_2 = "b0c1d2e3-4f50-4a61-9b72-0000000000b2"

        /**
         * Appends the number to a fixed prefix. Number 201 gives an id ending in 000000000201.
         */
        fun documentId(number: String) = "9d8c7b6a-5f4e-4d3c-8b2a-000000000$number"
        /**
         * Uses the number minus 100. Document 201 belongs to message ...000000000101, and 290 to
         * ...000000000190.
         */
        fun messageId(number: String) = "6e1f2a3b-4c5d-4e6f-8a7b-000000000${number.toInt() - 100}"
    }
}
