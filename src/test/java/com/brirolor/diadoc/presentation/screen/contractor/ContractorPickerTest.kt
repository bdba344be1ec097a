/*
 * Robolectric tests of the counterparty picker on StubServer's data. pickerFromCreation opens
 * document creation and sends ChooseContractor to its store, so a pick can then be read back from
 * the store's contractorSelector. The other tests open the picker directly with FILTER, the
 * document filter's context, to compare what each entry point lists. Liquidated counterparties are
 * hidden when creating a document but kept in the filter. Roaming partners get a suffix after
 * their name.
 */
package com.brirolor.diadoc.presentation.screen.contractor

import com.brirolor.diadoc.domain.model.contractor.ContractorStatus
import com.brirolor.diadoc.domain.model.document.DocumentCategory
import com.brirolor.diadoc.features.document.creation.DocumentCreationContract
import com.brirolor.diadoc.presentation.navigation.Screens
import com.brirolor.diadoc.presentation.screen.document.create.DocumentCreationFragment
import com.brirolor.diadoc.presentation.screen.document.create.DocumentCreationStore
import com.brirolor.diadoc.presentation.screen.document.open
import com.brirolor.diadoc.presentation.screen.document.resetApp
import com.brirolor.diadoc.presentation.screen.document.signedIn
import com.brirolor.diadoc.presentation.screen.document.waitFor
import com.brirolor.diadoc.start.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A counterparty is found by name or INN and picked for a new document. */
@RunWith(RobolectricTestRunner::class)
class ContractorPickerTest {

    @After
    fun tearDown() = resetApp()

    /** The creation screen and its counterparty picker, as its recipient row opens it. */
    private fun pickerFromCreation(app: AppDriver): DocumentCreationStore {
        val store = app.documentCreation()
        store.setEvent(DocumentCreationContract.Event.ChooseContractor)
        app.waitFor<ContractorListFragment>()
        return store
    }

    @Test
    fun aCounterpartyFoundByNameOrInnAndPicked() {
        val app = signedIn("ivanov", "ООО «Ромашка»")
        val store = pickerFromCreation(app)
        app.waitUntil("the partners") { "АО «Вектор»" in app.texts() }
        assertTrue("ООО «Северный ветер»" in app.texts())
        // The INN and KPP are joined by non-breaking spaces around an en dash, so the expected
        // text must use those same characters.
        assertTrue("7812345678\u00A0\u2013\u00A0781201001" in app.texts())

        // A lowercase query still finds a name written in mixed case. The result is awaited
        // through another entry disappearing, because the list updates asynchronously.
        app.search("вектор")
        app.waitUntil("the search by name") { "ООО «Северный ветер»" !in app.texts() }
        assertTrue("АО «Вектор»" in app.texts())
        // setQuery replaces the earlier text, so this digits-only query searches by INN and drops
        // the counterparty that matched by name.
        app.search("6671")
        app.waitUntil("the search by INN") { "АО «Вектор»" !in app.texts() }

        app.tap("ООО «Северный ветер»")
        app.waitFor<DocumentCreationFragment>()
        // The pick reaches the store asynchronously after the creation screen is back, so the test
        // polls before it compares box ids.
        app.waitUntil("the counterparty chosen") { store.contractorSelector.currentState.contractor != null }
        assertEquals(PARTNER, store.contractorSelector.currentState.contractor?.boxId)
    }

    @Test
    fun liquidatedHiddenForNewDocumentsShownInTheFilter() {
        val app = signedIn("ivanov", "АО «Вектор»")
        pickerFromCreation(app)
        app.waitUntil("the partners") { "ООО «Ромашка»" in app.texts() }
        assertFalse("ООО «Старт»" in app.texts())

        // The document filter's picker keeps them, and every status.
        app.open(Screens.ContractorList(FILTER))
        app.waitUntil("the liquidated partner") { "ООО «Старт»" in app.texts() }
        assertTrue("ООО «Северный ветер»" in app.texts())
    }

    @Test
    fun roamingPartnersLabelled() {
        val app = signedIn("ivanov", "ООО «Ромашка»")
        app.open(Screens.ContractorList(FILTER))
        app.waitUntil("the roaming partner") { "ИП Белов Сергей Олегович (роуминг)" in app.texts() }
        assertTrue("АО «Вектор»" in app.texts())
    }

    private companion object {
        /** The context the document filter opens the picker with: every status, liquidated ones kept. */
        val FILTER = ContractorContext(null, DocumentCategory.Incoming, ContractorStatus.values().toList(), false, true)
        /**
         * The box id of the counterparty picked in the first test, as StubServer holds it.
         */
        const val PARTNER = "b0c1d2e3-4f50-4a61-9b72-0000000000b3"
    }
}
