/*
 * Robolectric scenarios for the document card, opened from the incoming list by a real click on a
 * row. Each test signs in and may change StubServer's state before or while the card is open. It
 * then drives the card with the Compose taps of ComposeTaps and checks the card store's state, the
 * fragment in front and the intents the app starts. NoPdfEngine replaces PdfRenderer for the whole
 * class, and the FileProvider cache is cleared before each test.
 */
package com.brirolor.diadoc.presentation.screen.document.details

import android.content.Intent
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.brirolor.diadoc.domain.model.document.DocumentAction
import com.brirolor.diadoc.presentation.navigation.Screens
import com.brirolor.diadoc.presentation.screen.document.action.DocumentActionErrorFragment
import com.brirolor.diadoc.presentation.screen.document.choose
import com.brirolor.diadoc.presentation.screen.document.front
import com.brirolor.diadoc.presentation.screen.document.open
import com.brirolor.diadoc.presentation.screen.document.preview.DocumentPreviewErrorFragment
import com.brirolor.diadoc.presentation.screen.document.preview.DocumentPreviewFragment
import com.brirolor.diadoc.presentation.screen.document.resetApp
import com.brirolor.diadoc.presentation.screen.document.scrollTo
import com.brirolor.diadoc.presentation.screen.document.signedIn
import com.brirolor.diadoc.presentation.screen.document.storeOf
import com.brirolor.diadoc.presentation.screen.document.tapControl
import com.brirolor.diadoc.presentation.screen.document.waitFor
import com.brirolor.diadoc.presentation.screen.documents.list.DocumentCategoryEntityViewModel
import com.brirolor.diadoc.presentation.screen.documents.list.DocumentCategoryFragment
import com.brirolor.diadoc.start.AppDriver
import com.brirolor.diadoc2.R
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import stubserver.Document
import stubserver.HistoryEvent
import stubserver.PrintFormService
import stubserver.StubServer

/**
 * The accountant opens a document's card from the incoming list, gets its print form,
 * and deletes it; an action the server refuses shows the action-error screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DocumentCardTest.NoPdfEngine::class])
class DocumentCardTest {

    /** Robolectric has no PDF engine: a print form opens as a document of no pages. */
    @Implements(PdfRenderer::class)
    class NoPdfEngine {
        /**
         * Closes the descriptor it is handed, so the file opened for the form is not left open.
         */
        @Implementation
        fun __constructor__(input: ParcelFileDescriptor) = input.close()

        /**
         * Zero pages: the preview opens but renders nothing.
         */
        @Implementation
        fun getPageCount() = 0

        @Implementation
        fun close() = Unit
    }

    /** FileProvider keeps each authority's roots for the process; every test has its own data directory. */
    @Before
    fun forgetFileProviderRoots() =
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

    @After
    fun tearDown() = resetApp()

    /**
     * The id is DOCUMENT followed by the number; for example, 201 gives an id ending in
     * 000000000201.
     */
    private fun document(number: Int): Document = StubServer.state.documents.first { it.documentId == "$DOCUMENT$number" }

    /** The incoming list, the row titled [title] tapped: the card's store. */
    private fun cardFromList(app: AppDriver, title: String): DocumentDetailsStore {
        app.open(Screens.DocumentIncoming)
        app.tapRow(title)
        val card = storeOf(app.waitFor<DocumentDetailsFragment>(), DocumentDetailsStore::class.java)
        // The card is ready only once its name ends in the title and its actions have loaded,
        // which choose() relies on.
        app.waitUntil("the card of $title") { card.currentState.document.name.endsWith(title) && card.currentState.actions.isNotEmpty() }
        return card
    }

    /** The list's rows by title; the row's own click taken once the list has scrolled to it. */
    private fun AppDriver.rows(): List<String> =
        waitFor<DocumentCategoryFragment>().viewModel.documents.filterIsInstance<DocumentCategoryEntityViewModel.Document>().map { it.title }

    private fun AppDriver.tapRow(title: String) {
        waitUntil("the row $title") { title in rows() }
        val list = waitFor<DocumentCategoryFragment>()
        // The row's position among all the list's items, not only its documents, matching the
        // adapter's positions.
        val position = list.viewModel.documents.indexOfFirst { (it as? DocumentCategoryEntityViewModel.Document)?.title == title }
        val recycler = list.requireView().findViewById<RecyclerView>(R.id.rvDocuments)
        // Scrolling first makes the recycler bind a view holder at that position, and idle() lets
        // layout run, so the lookup below finds it.
        recycler.scrollToPosition(position)
        idle()
        // Clicks the first view with a click listener, searching level by level from the row's
        // item view, which may be the item view itself.
        generateSequence(listOf(recycler.findViewHolderForAdapterPosition(position)!!.itemView)) { views ->
            views.flatMap { (it as? ViewGroup)?.children?.toList().orEmpty() }.ifEmpty { null }
        }.flatten().first(View::hasOnClickListeners).performClick()
        follow()
    }

    @Test
    fun theCardShowsTheDocumentItsHistoryAndActions() {
        val app = signedIn("petrova", ORGANIZATION)
        // A long comment, the same sentence repeated twelve times, so that the history shows it
        // cut short until it is opened in full.
        val comment = "Проверьте количество товара по каждой позиции. ".repeat(12)
        // Added on the server before the card loads, so the card's history includes it.
        document(201).history += HistoryEvent("documentSent", BOX_VECTOR, VECTOR_CHIEF, at = "2025-03-12T11:00:00+03:00", comment = comment)

        val card = cardFromList(app, UTD)

        // What the card shows, top to bottom, the history's comment reached by scrolling and opened in full.
        val application = RuntimeEnvironment.getApplication()
        // scrollTo only scrolls down, so the texts must be listed in the card's order from top to
        // bottom. The amounts contain the no-break spaces the app formats them with.
        listOf("Входящий: $UTD", "120\u00a0000,00\u00a0₽", "НДС 20\u00a0000,00\u00a0₽", "Требуется подписать", "МЧД действительна", "Договор поставки № 7 от 10.01.2025",
            application.getString(R.string.document_show_externals), application.getString(R.string.document_history_show_full)).forEach(app::scrollTo)
        app.tapControl(application.getString(R.string.document_history_show_full))
        // trim() drops the trailing space the repetition left; only the full comment matches.
        app.scrollTo(comment.trim())

        // Flattens the top-level actions and their children, dropping entries that carry no
        // action.
        val offered = card.currentState.actions.flatMap { listOf(it) + it.children }.mapNotNull { it.action }
        assertTrue(offered.toString(), offered.containsAll(listOf(DocumentAction.SignDocumentByRecipient, DocumentAction.RejectDocumentSigning, DocumentAction.Delete)))
    }

    @Test
    fun aCorrectionLinksToItsOriginal() {
        val app = signedIn("petrova", ORGANIZATION)
        val correction = cardFromList(app, "УКД № 3 от 19.03.2025")
        // The correction's card names its original through toContract.
        assertEquals(UTD, correction.currentState.document.toContract?.title)

        // Taps the link that shows the original's title.
        app.tapControl(UTD)

        // Store identity tells the original's card from the correction's, which is also a
        // DocumentDetailsFragment.
        app.waitUntil("the original's card") { app.front is DocumentDetailsFragment && storeOf(app.front!!, DocumentDetailsStore::class.java) !== correction }
        val original = storeOf(app.front!!, DocumentDetailsStore::class.java)
        app.waitUntil("the original's title") { original.currentState.document.name.endsWith(UTD) }
    }

    @Test
    fun thePrintFormArrivesAndIsOpenedOrShared() {
        val app = signedIn("petrova", ORGANIZATION)
        cardFromList(app, ACT)

        // The externals control opens the print form's preview.
        app.tapControl(RuntimeEnvironment.getApplication().getString(R.string.document_show_externals))
        val preview = app.waitFor<DocumentPreviewFragment>()
        // The expected bytes are those PrintFormService gives for document 203.
        val form = PrintFormService.form(document(203))
        val application = RuntimeEnvironment.getApplication()

        // Open in another app: a chooser over a view of the file, readable through the provider.
        // (Tapped without following: the chooser is another app's screen.)
        generateSequence(listOf(preview.requireView())) { views -> views.flatMap { (it as? ViewGroup)?.children?.toList().orEmpty() }.ifEmpty { null } }
            .flatten().first { it is TextView && it.isShown && it.text == application.getString(R.string.document_preview_open) }.performClick()
        app.idle()
        val open = shadowOf(application).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, open.action)
        val view = open.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        // The view intent grants read access to its URI, which the app chosen in the chooser needs
        // to open it.
        assertTrue(view.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        // Read back through the app's own resolver: both the type and the bytes must match the
        // print form.
        assertEquals("application/pdf", application.contentResolver.getType(view.data!!))
        assertArrayEquals(form, application.contentResolver.openInputStream(view.data!!)!!.use { it.readBytes() })

        // Share: the file as the stream of a send.
        preview.onOptionsItemSelected(org.robolectric.fakes.RoboMenuItem(R.id.menuShare))
        app.idle()
        // The send intent is taken from EXTRA_INTENT, since it also comes wrapped in a chooser.
        val share = shadowOf(application).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("application/pdf", share.type)
        val stream = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertArrayEquals(form, application.contentResolver.openInputStream(stream)!!.use { it.readBytes() })
    }

    @Test
    fun aPrintFormThatCannotBeHadShowsItsErrorScreen() {
        val app = signedIn("petrova", ORGANIZATION)
        cardFromList(app, ACT)
        // The document is gone from the server by the time its form is asked for.
        StubServer.state.documents -= document(203)

        app.tapControl(RuntimeEnvironment.getApplication().getString(R.string.document_show_externals))

        app.waitFor<DocumentPreviewErrorFragment>()
        // The texts on screen serve as the failure message.
        assertTrue(app.texts().toString(), RuntimeEnvironment.getApplication().getString(R.string.document_preview_error_header) in app.texts())
    }

    @Test
    fun aDeletedDocumentLeavesTheList() {
        val app = signedIn("petrova", ORGANIZATION)
        val card = cardFromList(app, UTD)

        // choose finds Delete among the card's actions and opens ⋮ or the group's sheet first as
        // needed; the confirmation's positive button comes next.
        app.choose(card, DocumentAction.Delete)
        app.tapControl(RuntimeEnvironment.getApplication().getString(R.string.document_action_delete_prompt_positive))

        // The server marks the document deleted for the box rather than removing it.
        app.waitUntil("the deletion") { BOX in document(201).deletedInBoxes }
        // Checking that the other document is still there stops an empty or unloaded list from
        // passing.
        app.waitUntil("the list without the document") { app.front is DocumentCategoryFragment && UTD !in app.rows() && ACT in app.rows() }
    }

    @Test
    fun anActionTheServerRefusesShowsTheActionErrorScreen() {
        val app = signedIn("petrova", ORGANIZATION)
        val card = cardFromList(app, UTD)
        // A colleague deletes the document while the card is open: it can no longer be deleted.
        document(201).deletedInBoxes += BOX

        app.choose(card, DocumentAction.Delete)
        app.tapControl(RuntimeEnvironment.getApplication().getString(R.string.document_action_delete_prompt_positive))

        app.waitFor<DocumentActionErrorFragment>()
        val application = RuntimeEnvironment.getApplication()
        assertTrue(app.texts().toString(), application.getString(R.string.document_action_error_forbidden_title) in app.texts())
        // The forbidden error's action leads back to the card.
        app.tap(application.getString(R.string.document_action_error_forbidden_action))
        app.waitFor<DocumentDetailsFragment>()
    }

    /**
     * DOCUMENT is an id prefix that document() completes with a number.
     */
    private companion object {
        const val BOX = "b0c1d2e3-4f50-4a61-9b72-0000000000b1"
        const val BOX_VECTOR = "b0c1d2e3-4f50-4a61-9b72-0000000000b2"
        const val VECTOR_CHIEF = "5f0c9a2e-1b1e-4b59-9d62-3c1f0b7a2002"
        const val DOCUMENT = "9d8c7b6a-5f4e-4d3c-8b2a-000000000"
        const val ORGANIZATION = "ООО «Ромашка»"
        const val UTD = "УПД № 15 от 12.03.2025"
        const val ACT = "Акт № 31 от 28.02.2025"
    }
}
