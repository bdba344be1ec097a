/*
 * Drives the signed-in app through its document lists under Robolectric, against a stub server
 * whose state some tests change before the screens read it. Each test signs a user in and reaches
 * a list through the bottom navigation, the list's toolbar menu or the filter screen. It then
 * compares the shown titles with an expected order. shownTitles keeps only texts found in TITLES,
 * so labels, counters and headers never enter a comparison. listShows polls that list through
 * waitUntil rather than reading it once. resetApp runs after every test, so each test starts by
 * signing in afresh.
 */
package com.brirolor.diadoc.presentation.screen.documents

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brirolor.diadoc.domain.model.document.DocumentAction
import com.brirolor.diadoc.features.document.signing.reject.RejectSigningContract
import com.brirolor.diadoc.presentation.screen.document.details.DocumentDetailsFragment
import com.brirolor.diadoc.presentation.screen.document.details.DocumentDetailsStore
import com.brirolor.diadoc.presentation.screen.document.choose
import com.brirolor.diadoc.presentation.screen.document.front
import com.brirolor.diadoc.presentation.screen.document.pullDown
import com.brirolor.diadoc.presentation.screen.document.receivedLetter
import com.brirolor.diadoc.presentation.screen.document.refreshAsAtThePullsEnd
import com.brirolor.diadoc.presentation.screen.document.reject.DocumentRejectSigningFragment
import com.brirolor.diadoc.presentation.screen.document.reject.DocumentRejectSigningStore
import com.brirolor.diadoc.presentation.screen.document.resetApp
import com.brirolor.diadoc.presentation.screen.document.signedIn
import com.brirolor.diadoc.presentation.screen.document.storeOf
import com.brirolor.diadoc.presentation.screen.document.waitFor
import com.brirolor.diadoc.presentation.screen.documents.filter.DocumentFilterFragment
import com.brirolor.diadoc.presentation.screen.documents.list.DocumentCategoryFragment
import com.brirolor.diadoc.presentation.screen.documents.list.processing.DocumentProcessingFragment
import com.brirolor.diadoc.start.AppDriver
import com.brirolor.diadoc2.R
import com.whiteelephant.monthpicker.MonthPickerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubserver.Document
import stubserver.StubServer

/**
 * The document lists as the user works through them: the processing queue, the incoming, outgoing
 * and internal lists, and a list narrowed by a filter and reset.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class DocumentListsTest {

    @After
    fun tearDown() = resetApp()

    /** The titles of the documents the list in front shows, top to bottom. */
    private fun AppDriver.shownTitles(): List<String> = texts().filter { it in TITLES }

    /**
     * Passes only when the shown titles equal titles exactly and in the same order. The text given
     * to waitUntil joins what with the expected list, for example "the processed documents:
     * [...]". An empty list passes as soon as no known title is on screen, whatever other text
     * remains.
     */
    private fun AppDriver.listShows(what: String, titles: List<String>) {
        waitUntil("$what: $titles") { shownTitles() == titles }
    }

    /**
     * The user who holds a signature request sees one invoice in her queue and denies the request.
     * The queue then empties, and the processed tab lists that invoice above the act.
     */
    @Test
    fun theProcessingQueue() {
        val app = signedIn("petrova", ORGANIZATION)
        app.waitFor<DocumentProcessingFragment>()
        app.listShows("the documents waiting for her", listOf(INVOICE_45))

        // She refuses the colleague's request to sign the invoice: it leaves the queue for the processed tab.
        app.tap(INVOICE_45)
        // storeOf gives the card's store, so the test reads its state and sends the chosen action
        // directly instead of finding a button.
        val card = storeOf(app.waitFor<DocumentDetailsFragment>(), DocumentDetailsStore::class.java)
        // Choosing an action the state does not list yet would find nothing to choose, so the test
        // waits for the deny action first.
        app.waitUntil("the card's actions") { card.currentState.actions.any { it.action == DocumentAction.DenyDocumentSignatureRequest } }
        app.choose(card, DocumentAction.DenyDocumentSignatureRequest)
        val deny = storeOf(app.waitFor<DocumentRejectSigningFragment>(), DocumentRejectSigningStore::class.java)
        // The reason goes in through ValueChanged before Reject, so the denial is sent with that
        // text.
        deny.setEvent(RejectSigningContract.Event.ValueChanged("Не наш счёт"))
        deny.setEvent(RejectSigningContract.Event.Reject)
        // Checks the outcome on the server side: the document whose id ends in 209 must hold
        // exactly one resolution request, because single() throws on none or on more, and its
        // status must be Denied.
        app.waitUntil("the request denied") { StubServer.state.documents.first { it.documentId.endsWith("209") }.resolutionRequests.single().status == "Denied" }
        // Waits for the card to be in front again, so the back press below leaves the card and not
        // the reject screen.
        app.waitUntil("the card again") { app.front is DocumentDetailsFragment }

        app.activity.onBackPressed()
        // The pull reloads the queue's current tab, so the emptied list can be checked.
        app.waitFor<DocumentProcessingFragment>().pullToRefresh()
        app.listShows("no documents waiting", emptyList())
        // A touch on the empty queue's message reaches the pull-to-refresh layout around the list.
        app.touch(app.activity.getString(R.string.document_list_pending_resolution_empty_title))
        // Taps the processed tab by its title. The pager moves to it only as frames are drawn, so
        // pageSettled draws until the page is in view, and only then is the list pulled.
        app.tap(app.activity.getString(R.string.document_processing_closed_resolution_title))
        app.pageSettled(app.front as DocumentProcessingFragment).pullToRefresh()
        app.listShows("the processed documents", listOf(INVOICE_45, ACT_31))
    }

    /** The head of the organisation, signed in, at his incoming documents from the bottom navigation ([shown] on the screen). */
    private fun headsIncoming(shown: List<String> = INCOMING): AppDriver {
        val app = signedIn("ivanov", ORGANIZATION)
        // The processing item of the bottom navigation leads to DocumentCategoryFragment, which
        // opens on the incoming list. shown lets a smaller screen check only the rows that fit.
        app.tap(app.activity.getString(R.string.menu_nav_processing))
        app.waitFor<DocumentCategoryFragment>()
        app.listShows("the incoming documents", shown)
        return app
    }

    /**
     * Switches between the incoming, outgoing and internal lists through the toolbar menu. Coming
     * back to incoming at the end checks that the list is reloaded for that category rather than
     * left on the internal one.
     */
    @Test
    fun incomingOutgoingAndInternal() {
        val app = headsIncoming()
        app.tapMenu(R.id.menuDocumentOutgoing)
        app.listShows("the outgoing documents", listOf(INVOICE_45, UPD_102, LETTER, AGREEMENT_2, UPD_101))
        app.tapMenu(R.id.menuDocumentInternal)
        app.listShows("the internal documents", listOf(MEMO_5, ORDER_12))
        app.tapMenu(R.id.menuDocumentIncoming)
        app.listShows("the incoming documents again", INCOMING)
    }

    /** A pull-down shows the documents that came since at the top of the list, with no other gesture. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun aPullDownShowsTheNewDocumentsAtTheTop() {
        // Under this test's 360x640 qualifiers, only the first two incoming titles are expected on
        // screen.
        val app = headsIncoming(INCOMING.take(2))
        // Two letters, with ids 301 and 302, are added to the server after the list has loaded, so
        // only a reload can show them.
        StubServer.state.documents += listOf(receivedLetter("301", LETTER_OF_20, "2025-03-20"), receivedLetter("302", LETTER_OF_21, "2025-03-21"))
        app.pullDown(app.front!!.requireView().findViewById(R.id.srlRefresh))
        // Only the top two rows are compared: the letter from the later addition first, then the
        // other, both above the rows shown before.
        app.waitUntil("the new documents at the top") { app.shownTitles().take(2) == listOf(LETTER_OF_21, LETTER_OF_20) }
    }

    /** The outgoing list filtered by a department with its sub-departments shows the right rows at once after Apply. */
    @Test
    fun departmentWithItsSubDepartments() {
        // The waybill added below goes from a sub-department to another box. It is expected only
        // in the outgoing list, third, after UPD_102.
        val app = headsIncoming()
        // A waybill sent from the warehouse, a sub-department of the logistics department.
        StubServer.state.documents += Document(
            documentId = "9d8c7b6a-5f4e-4d3c-8b2a-000000000299", messageId = "6e1f2a3b-4c5d-4e6f-8a7b-000000000199",
            fromBoxId = "b0c1d2e3-4f50-4a61-9b72-0000000000b1", fromDepartmentId = "d3e4f5a6-0718-4293-a4b5-0000000000d3",
            toBoxId = "b0c1d2e3-4f50-4a61-9b72-0000000000b3", typeNamedId = "Nonformalized", title = WAYBILL, date = "2025-03-06",
            createdAt = "2025-03-06T09:00:00+03:00", sentAt = "2025-03-06T09:05:00+03:00", deliveredAt = "2025-03-06T09:06:00+03:00"
        )
        app.tapMenu(R.id.menuDocumentOutgoing)
        app.listShows("the outgoing documents", listOf(INVOICE_45, UPD_102, WAYBILL, LETTER, AGREEMENT_2, UPD_101))

        // clickMenuItem goes through the activity's options menu, unlike tapMenu, which acts on
        // the list fragment's own toolbar.
        shadowOf(app.activity).clickMenuItem(R.id.menuFilter)
        app.waitFor<DocumentFilterFragment>()
        app.tap(app.activity.getString(R.string.document_filter_department_label))
        app.waitUntil("the departments") { "Отдел логистики" in app.texts() }
        app.tap("Отдел логистики")
        // Picking a department returns to the filter screen, which must be in front again before
        // the next tap.
        app.waitFor<DocumentFilterFragment>()
        app.tap(app.activity.getString(R.string.document_filter_include_subdepartments))
        app.tap(app.activity.getString(R.string.document_filter_apply))
        // The test settles once and then asserts once, with no polling. The rows must already be
        // right when the screen settles after Apply, so a later reload cannot make the test pass.
        // LETTER and AGREEMENT_2 are the rows the filter drops.
        app.settle()
        assertEquals(listOf(INVOICE_45, UPD_102, WAYBILL, UPD_101), app.shownTitles())
    }

    /** Taps an item of the list's toolbar menu. */
    private fun AppDriver.tapMenu(id: Int) {
        // The cast holds only while a category list is in front.
        val menu = (front as DocumentCategoryFragment).requireView().findViewById<Toolbar>(R.id.toolbar).menu
        // The toolbar's menu may not have the item yet. performIdentifierAction on a missing id
        // returns false and does nothing, so the item is awaited first.
        waitUntil("the menu") { menu.findItem(id) != null }
        menu.performIdentifierAction(id, 0)
        follow()
    }

    /**
     * Counterparty, type, status and received month together narrow the incoming list to the one
     * act. Reset brings all four incoming titles back.
     */
    @Test
    fun filteredAndReset() {
        val app = headsIncoming()

        shadowOf(app.activity).clickMenuItem(R.id.menuFilter)
        app.waitFor<DocumentFilterFragment>()
        app.tap(app.activity.getString(R.string.document_filter_contractor_label))
        app.waitUntil("the counterparties") { NORTH_WIND in app.texts() }
        app.tap(NORTH_WIND)
        app.tap(app.activity.getString(R.string.document_filter_document_type_label))
        app.waitUntil("the document types") { "Акт" in app.texts() }
        app.tap("Акт")
        app.tap(app.activity.getString(R.string.document_filter_document_status_label))
        app.waitUntil("the statuses") { SIGNED in app.texts() }
        app.tap(SIGNED)
        // February 2025: the act came on its last day.
        app.filterByMonth(R.string.document_filter_date_received_label, 1, "Февраль 2025")
        app.listShows("the filtered list", listOf(ACT_31))

        shadowOf(app.activity).clickMenuItem(R.id.menuFilter)
        app.waitFor<DocumentFilterFragment>()
        // Reset is tapped on a freshly reopened filter screen, and the list must return to the
        // full INCOMING order.
        app.tap(app.activity.getString(R.string.document_filter_reset))
        app.listShows("the whole list again", INCOMING)
    }

    /**
     * A document dated on the first day of a month must fall inside that month's range and not in
     * the month before.
     */
    @Test
    fun aMonthOfDocumentDatesFromItsFirstDay() {
        val app = headsIncoming()
        app.tapMenu(R.id.menuDocumentInternal)
        app.listShows("the internal documents", listOf(MEMO_5, ORDER_12))

        // The order is dated the 1st of March: not in February, and in March.
        shadowOf(app.activity).clickMenuItem(R.id.menuFilter)
        app.waitFor<DocumentFilterFragment>()
        app.filterByMonth(R.string.document_filter_date_document_label, 1, "Февраль 2025")
        val empty = app.activity.getString(R.string.document_list_filter_empty_title)
        // The test requires both the filter's empty message and no titles. An empty list that
        // lacks the message does not count.
        app.waitUntil("no document of February") { empty in app.texts() && app.shownTitles().isEmpty() }
        shadowOf(app.activity).clickMenuItem(R.id.menuFilter)
        app.waitFor<DocumentFilterFragment>()
        app.filterByMonth(R.string.document_filter_date_document_label, 2, "Март 2025")
        app.listShows("the documents of March", listOf(MEMO_5, ORDER_12))
    }

    /** On the filter screen: the date condition [label] set to [month] (0 for January) of 2025, shown as [shown], and applied. */
    private fun AppDriver.filterByMonth(label: Int, month: Int, shown: String) {
        tap(activity.getString(label))
        // The month option opens an AlertDialog that holds a MonthPickerView; getLatestDialog
        // returns the one just shown.
        tap(activity.getString(R.string.document_filter_date_option_month))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The picker is found by walking the dialog's view tree. The !! fails the test if there is
        // none.
        val picker = findPicker(dialog.window!!.decorView)!!
        // _year switches the picker to its year list. The wanted year is then found by value among
        // the items, not by a fixed position.
        picker._year.performClick()
        picker._yearView.performItemClick(null, (0 until picker._yearView.count).first { picker._yearView.getItemAtPosition(it) == 2025 }, 0)
        // month is the position in the month grid, so 1 picks the second month.
        picker._monthView.performItemClick(null, month, 0)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        follow()
        // After the dialog is confirmed, the filter screen must show the month's label, shown,
        // before Apply is tapped.
        waitUntil("the filter with its period") { shown in texts() }
        tap(activity.getString(R.string.document_filter_apply))
    }

    /** Touches the shown text where it is drawn, as a finger does (down, then up). */
    private fun AppDriver.touch(text: String) {
        // More than one view may carry the text, some of them not shown, so only the first shown
        // view is touched.
        val found = ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
        val view = found.first(View::isShown)
        val location = IntArray(2).also(view::getLocationInWindow)
        // The touch lands at the view's centre in window coordinates. These suit
        // decorView.dispatchTouchEvent, since the decor view is the window's root.
        val x = location[0] + view.width / 2f
        val y = location[1] + view.height / 2f
        // Down and up share one time and one point, making a tap with no movement. Unlike
        // performClick, these events pass down through the parents' onInterceptTouchEvent, so the
        // layout around the view receives them.
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, it, x, y, 0))
        }
        idle()
    }

    /** Draws frames until the pager has scrolled to the chosen tab (Robolectric scrolls only as it draws). */
    private fun AppDriver.pageSettled(processing: DocumentProcessingFragment): DocumentProcessingFragment {
        val pager = processing.requireView().findViewById<ViewPager>(R.id.viewPager)
        // A 1x1 bitmap is enough. Drawing the decor view runs each child's computeScroll, which is
        // what moves the pager, whatever ends up painted.
        val canvas = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        waitUntil("the tab in view") {
            activity.window.decorView.draw(canvas)
            // The pager is settled when scrollX equals the page index times the page width. For
            // example, page 1 of a 360-pixel-wide pager is settled at scrollX 360.
            pager.scrollX == pager.currentItem * pager.width
        }
        return processing
    }

    /** Pulls the shown tab's list down, as a user's swipe does. */
    private fun DocumentProcessingFragment.pullToRefresh() {
        // getCurrentFragment is the tab in view; the !! fails the test when the pager has none
        // yet.
        getCurrentFragment()!!.requireView().findViewById<SwipeRefreshLayout>(R.id.srlRefresh).refreshAsAtThePullsEnd()
    }

    /**
     * Searches depth-first and returns the first MonthPickerView it meets, or null when the tree
     * has none.
     */
    private fun findPicker(view: android.view.View): MonthPickerView? = when (view) {
        is MonthPickerView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findPicker(view.getChildAt(it)) }
        else -> null
    }

    /**
     * The titles as the stub server's documents carry them. TITLES must hold every title any list
     * here may show, since shownTitles ignores all other text.
     */
    private companion object {
        const val ORGANIZATION = "ООО «Ромашка»"
        const val NORTH_WIND = "ООО «Северный ветер»"
        const val SIGNED = "Документооборот завершён"
        const val UPD_15 = "УПД № 15 от 12.03.2025"
        const val CONTRACT_7 = "Договор поставки № 7"
        const val ACT_31 = "Акт № 31 от 28.02.2025"
        const val UCD_3 = "УКД № 3 от 19.03.2025"
        const val LETTER = "Письмо о сверке расчётов"
        const val UPD_102 = "УПД № 102 от 20.03.2025"
        const val AGREEMENT_2 = "Дополнительное соглашение № 2"
        const val MEMO_5 = "Служебная записка № 5"
        const val ORDER_12 = "Приказ № 12 о проведении инвентаризации"
        const val INVOICE_45 = "Счёт на оплату № 45 от 25.03.2025"
        const val UPD_101 = "УПД № 101 от 30.01.2025"
        const val WAYBILL = "Накладная склада № 1"
        const val LETTER_OF_20 = "Письмо об отгрузке от 20.03.2025"
        const val LETTER_OF_21 = "Письмо о приёмке от 21.03.2025"
        /**
         * The incoming titles in the order the list shows them, top to bottom.
         */
        val INCOMING = listOf(UCD_3, UPD_15, ACT_31, CONTRACT_7)
        val TITLES = setOf(LETTER_OF_20, LETTER_OF_21, UPD_15, CONTRACT_7, ACT_31, UCD_3, LETTER, UPD_102, AGREEMENT_2, MEMO_5, ORDER_12, INVOICE_45, UPD_101, WAYBILL)
    }
}
