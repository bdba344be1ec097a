/*
 * Signs a user in with an organisation chosen and, once the processing queue is in front, checks
 * that its box id and organisation id are in the preferences. It then opens the organisation list,
 * where each card shows the organisation's tax details and, when documents are pending for the
 * user, their count. The preferences come from the Toothpick root scope.
 */
package com.brirolor.diadoc.presentation.screen.organization

import com.brirolor.diadoc.presentation.screen.document.resetApp
import com.brirolor.diadoc.presentation.screen.document.signedIn
import com.brirolor.diadoc.presentation.screen.document.waitFor
import com.brirolor.diadoc.presentation.screen.documents.list.processing.DocumentProcessingFragment
import com.brirolor.diadoc2.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.brirolor.preferences.Preferences
import toothpick.ktp.KTP

/** The user sees his organisations with their pending documents and chooses one to work in. */
@RunWith(RobolectricTestRunner::class)
class OrganizationListTest {

    @After
    fun tearDown() = resetApp()

    @Test
    fun aChosenOrganizationIsStoredAndItsProcessingQueueOpens() {
        val app = signedIn("ivanov", "АО «Вектор»")

        app.waitFor<DocumentProcessingFragment>()
        val preferences = KTP.openRootScope().getInstance(Preferences::class.java)
        assertEquals(VECTOR_BOX, preferences.getString("organization_box_id"))
        assertEquals("3c2a7e10-6b1d-4f0a-8e55-0000000000a2", preferences.getString("organization_id"))

        // Back on the list, each card shows the organisation's INN – KPP and, when some wait for
        // the user, the count of his pending documents: five in Romashka, none in Vector.
        app.tap(app.activity.getString(R.string.menu_nav_organizations))
        app.waitFor<OrganizationListFragment>()
        app.settle()
        val texts = app.texts()
        assertEquals(listOf("ООО «Ромашка»", "7701234567\u00a0–\u00a0770101001", "5"), texts.subList(texts.indexOf("ООО «Ромашка»"), texts.indexOf("ООО «Ромашка»") + 3))
        // Only the line after the second organisation's name is compared, since no count is
        // expected for it.
        assertEquals("7812345678\u00a0–\u00a0781201001", texts[texts.indexOf("АО «Вектор»") + 1])
    }

    private companion object {
        const val VECTOR_BOX = "b0c1d2e3-4f50-4a61-9b72-0000000000b2"
    }
}
