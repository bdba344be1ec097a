/*
 * Robolectric tests of the department picker, reached from document creation through its store's
 * events. The tall screen qualifier makes every row of the tree fit on screen, so a RecyclerView
 * lays out all of them and their texts can be read. ownTree turns the recipient into the user's
 * own organisation and opens that tree. pickInDetails opens a row's details by its info icon,
 * records the texts shown there, and picks the department through the generated binding. The tests
 * cover list order, search, the parent chain shown in the details, and how a counterparty's single
 * or missing department decides whether the document's actions are available.
 */
package com.brirolor.diadoc.presentation.screen.department

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brirolor.diadoc.features.document.creation.DocumentCreationContract
import com.brirolor.diadoc.features.document.creation.RecipientType
import com.brirolor.diadoc.presentation.screen.contractor.documentCreation
import com.brirolor.diadoc.presentation.screen.contractor.content
import com.brirolor.diadoc.presentation.screen.contractor.search
import com.brirolor.diadoc.presentation.screen.document.create.DocumentCreationFragment
import com.brirolor.diadoc.presentation.screen.document.create.DocumentCreationStore
import com.brirolor.diadoc.presentation.screen.document.create.PickedFiles
import com.brirolor.diadoc.presentation.screen.document.front
import com.brirolor.diadoc.presentation.screen.document.resetApp
import com.brirolor.diadoc.presentation.screen.document.signedIn
import com.brirolor.diadoc.presentation.screen.document.waitFor
import com.brirolor.diadoc.start.AppDriver
import com.brirolor.diadoc2.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import androidx.databinding.DataBindingUtil
import com.brirolor.diadoc.databinding.FragmentDepartmentDetailsBindingImpl

/** A department of the user's organisation or of a counterparty is picked, and its details read. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class DepartmentPickerTest {

    @After
    fun tearDown() = resetApp()

    /** The list row that shows [name]. */
    private fun AppDriver.row(name: String): View {
        // A depth-first search for the first TextView whose text equals name exactly; the first
        // match in view order wins.
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == name -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        // Climbs from the TextView to the ancestor whose parent is the RecyclerView, which is the
        // row itself. If the name is not on screen, the error lists the visible texts.
        var row = find(front!!.requireView()) ?: error("No $name in ${texts()}")
        while (row.parent !is RecyclerView) row = row.parent as View
        return row
    }

    /** The department picker of the creation screen, sending inside the organisation, with her tree shown. */
    private fun ownTree(app: AppDriver): DocumentCreationStore {
        val store = app.documentCreation()
        // The picker is opened only once the employee's own department id has loaded; the first
        // test checks that her own department is not listed.
        app.waitUntil("her own department known") { store.organizationSelector.employeeDepartmentId.isNotEmpty() }
        // The recipient type is switched to within the organisation before ChooseDepartment is
        // sent, so the picker shows the user's own tree rather than a counterparty's.
        store.setEvent(DocumentCreationContract.Event.RecipientTypeChanged(RecipientType.WithinOrganization))
        store.setEvent(DocumentCreationContract.Event.ChooseDepartment)
        app.waitFor<DepartmentListFragment>()
        // The tree counts as loaded once a known department name is shown.
        app.waitUntil("the tree") { "Склад № 1" in app.texts() }
        return store
    }

    /** Opens the department's details by the info icon of its row, picks it there, and gives what the details showed. */
    private fun pickInDetails(app: AppDriver, department: String): List<String> {
        // The row's info icon opens the details instead of picking the row.
        app.row(department).findViewById<View>(R.id.ivIcon).performClick()
        app.follow()
        val root = app.waitFor<DepartmentDetailsFragment>().requireView() as ViewGroup
        // The details load asynchronously: the head office's name shows that the parent chain has
        // arrived, and settle finishes pending work before the texts are captured.
        app.waitUntil("the details") { "Головное подразделение" in app.texts() }
        app.settle()
        val shown = app.content()
        // The pick control is reached through the generated binding's mboundView5 field.
        // getBinding returns null when root has no binding, and the !! then fails.
        DataBindingUtil.getBinding<FragmentDepartmentDetailsBindingImpl>(root)!!.mboundView5.performClick()
        app.follow()
        // The texts are returned as they were captured before the pick, because picking leaves the
        // details screen.
        return shown
    }

    @Test
    fun aDepartmentOfTheOrganisationSearchedAndPicked() {
        val app = signedIn("petrova", ORGANIZATION)
        val store = ownTree(app)
        // The head office first, then by name, each with its path, requisites and address; not her own.
        assertEquals(listOf(
            "Головное подразделение",
            "Казанский филиал", "КПП 165501001, 420111, Республика Татарстан, Казань, ул. Баумана, д. 15, оф./кв. оф. 4",
            "Отдел логистики", "117105, г. Москва, Москва, Варшавское ш., д. 26",
            "ОЛ", "Склад № 1", "142100, Московская область, Подольск, ул. Комсомольская, д. 1"
        ), app.content().take(8))
        assertFalse("Бухгалтерия" in app.texts())

        // The search hides departments that do not match, the head office included. The result is
        // awaited through an entry disappearing.
        app.search("склад")
        app.waitUntil("the search") { "Отдел логистики" !in app.texts() }
        assertFalse("Головное подразделение" in app.texts())
        app.tap("Склад № 1")
        app.waitFor<DocumentCreationFragment>()
        // Picking closes the picker and stores the department in organizationSelector; it is
        // compared by id.
        assertEquals(WAREHOUSE, store.organizationSelector.currentState.department?.id)
    }

    @Test
    fun detailsWithAddressAndParentsThenPicked() {
        val app = signedIn("petrova", ORGANIZATION)
        val store = ownTree(app)
        val details = pickInDetails(app, "Склад № 1")
        // Its address, then the chain from the head office down to it.
        assertEquals(listOf(
            "Склад № 1 СК1", "142100, Московская область, Подольск, ул. Комсомольская, д. 1",
            "Головное подразделение", "Отдел логистики ОЛ", "117105, г. Москва, Москва, Варшавское ш., д. 26", "Склад № 1 СК1"
        ), details.take(6))
        app.waitFor<DocumentCreationFragment>()
        assertEquals(WAREHOUSE, store.organizationSelector.currentState.department?.id)
    }

    @Test
    fun aDepartmentOfACounterparty() {
        val app = signedIn("ivanov", ORGANIZATION)
        val store = app.documentCreation()
        // The storage permission is granted and a PDF is attached before any counterparty is
        // chosen, so every later check of actionsIsAvailable is made with a document present.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        (app.front as DocumentCreationFragment).startFileSelectionWorkflow()
        // The file's content is just the PDF signature bytes. It is handed to the activity as a
        // picked file, and the store lists it asynchronously.
        PickedFiles.pick(app.activity, PickedFiles.make("Счёт.pdf", "application/pdf", "%PDF".toByteArray()))
        app.waitUntil("the file listed") { store.currentState.documents.isNotEmpty() }
        // Opens the counterparty picker from the store and taps name. It returns once the creation
        // screen is back and settled.
        fun chooseContractor(name: String) {
            store.setEvent(DocumentCreationContract.Event.ChooseContractor)
            app.waitUntil("the partners") { name in app.texts() }
            app.tap(name)
            app.waitFor<DocumentCreationFragment>()
            app.settle()
        }
        // One with a single department: it is taken at once.
        chooseContractor("ООО «Северный ветер»")
        assertTrue(store.currentState.actionsIsAvailable)
        // One with several: the document can't go until one is picked.
        chooseContractor("АО «Вектор»")
        // When the counterparty has several departments, none is chosen automatically, so
        // department stays null and the actions stay off.
        assertNull(store.contractorSelector.currentState.department)
        assertFalse(store.currentState.actionsIsAvailable)

        store.setEvent(DocumentCreationContract.Event.ChooseDepartment)
        app.waitFor<DepartmentListFragment>()
        // The counterparty's tree counts as loaded once one of its known departments is shown.
        app.waitUntil("the partner's tree") { "Отдел закупок" in app.texts() }
        // Its hidden department is left out.
        assertEquals(listOf("Московское представительство", "КПП 770501001, 119017, Москва, ул. Большая Ордынка, 40, стр. 4",
            "МП", "Отдел закупок", "119017, Москва, ул. Большая Ордынка, 40, стр. 4", "Отдел продаж", "191186, Санкт-Петербург, Невский пр-т, 28"),
            app.content().take(7))
        val details = pickInDetails(app, "Отдел закупок")
        // Its parent with the parent's requisites and address.
        assertTrue("Московское представительство МП" in details)
        assertTrue("КПП 770501001, 119017, Москва, ул. Большая Ордынка, 40, стр. 4" in details)
        app.waitFor<DocumentCreationFragment>()
        // The department picked in the details lands on contractorSelector, not on
        // organizationSelector, and turns the actions on.
        assertEquals(PURCHASES, store.contractorSelector.currentState.department?.id)
        assertTrue(store.currentState.actionsIsAvailable)

        // The same counterparty picked again keeps its department.
        chooseContractor("АО «Вектор»")
        assertEquals(PURCHASES, store.contractorSelector.currentState.department?.id)
    }

    private companion object {
        const val ORGANIZATION = "ООО «Ромашка»"
        /**
         * The ids of the two departments the tests pick, the warehouse and the purchasing
         * department, as StubServer holds them.
         */
        const val WAREHOUSE = "d3e4f5a6-0718-4293-a4b5-0000000000d3"
        const val PURCHASES = "d3e4f5a6-0718-4293-a4b5-0000000000e3"
    }
}
