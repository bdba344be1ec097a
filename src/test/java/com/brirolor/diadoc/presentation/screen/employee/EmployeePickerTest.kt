/*
 * Opens the attachment-sending screen directly through Screens, picks a department, and checks
 * which colleagues the colleague picker then offers for approval or for signing. rows reaches the
 * screen's data binding, so its rows are clicked through generated fields. mboundView6 leads to
 * the department picker and mboundView8 to the colleague picker. colleaguesOf opens the colleague
 * picker only after the sending screen is back with the department chosen. It returns once the
 * picker's view model has stopped loading and holds at least one entry.
 */
package com.brirolor.diadoc.presentation.screen.employee

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.brirolor.diadoc.databinding.FragmentAttachmentSendingBindingImpl
import com.brirolor.diadoc.presentation.navigation.Screens
import com.brirolor.diadoc.presentation.screen.contractor.content
import com.brirolor.diadoc.presentation.screen.contractor.search
import com.brirolor.diadoc.presentation.screen.department.DepartmentListFragment
import com.brirolor.diadoc.presentation.screen.document.create.sending.AttachmentSendingContext
import com.brirolor.diadoc.presentation.screen.document.create.sending.AttachmentSendingFragment
import com.brirolor.diadoc.presentation.screen.document.create.sending.AttachmentSendingViewModel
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
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner

/**
 * A colleague is picked on the screen that sends new documents inside the organisation for
 * approval or signature, among those of the chosen department who may do it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class EmployeePickerTest {

    @After
    fun tearDown() = resetApp()

    /** The sending screen, as document creation opens it for [type]. */
    private fun sending(app: AppDriver, type: AttachmentSendingContext.Type): AttachmentSendingFragment {
        app.open(Screens.AttachmentSending(AttachmentSendingContext(type, false)))
        // waitFor takes its fragment type from this method's return type.
        return app.waitFor()
    }

    /**
     * getBinding returns null for a view not inflated through data binding, and the !! turns that
     * into a test failure.
     */
    private fun rows(fragment: AttachmentSendingFragment) = DataBindingUtil.getBinding<FragmentAttachmentSendingBindingImpl>(fragment.requireView())!!

    /** Picks [department] in the department picker the sending screen opens, then opens the colleague picker. */
    private fun colleaguesOf(app: AppDriver, sending: AttachmentSendingFragment, department: String): EmployeeListFragment {
        rows(sending).mboundView6.performClick()
        app.waitFor<DepartmentListFragment>()
        app.waitUntil("the departments") { department in app.texts() }
        app.tap(department)
        app.waitFor<AttachmentSendingFragment>()
        rows(sending).mboundView8.performClick()
        val list = app.waitFor<EmployeeListFragment>()
        // Both conditions are needed, because a list still loading may be empty. The check reads
        // the view model rather than the screen, so settle then lets the rows be drawn.
        app.waitUntil("the colleagues") { !list.viewModel.isLoading.get() && list.viewModel.employees.isNotEmpty() }
        app.settle()
        return list
    }

    @Test
    fun aColleagueWhoMayApproveSearchedAndPicked() {
        val app = signedIn("ivanov", ORGANIZATION)
        val sending = sending(app, AttachmentSendingContext.Type.APPROVEMENT)
        colleaguesOf(app, sending, "Склад № 1")
        // He may add resolutions, not sign.
        assertEquals(listOf("Любой сотрудник с правом согласования", "с", SIDOROV_NAME), app.content().take(3))

        // The any-employee row disappears once the search result is on screen, which marks the
        // moment to check.
        app.search("сид")
        app.waitUntil("the search") { "Любой сотрудник с правом согласования" !in app.texts() }
        assertTrue(SIDOROV_NAME in app.texts())
        app.tap(SIDOROV_NAME)
        app.waitFor<AttachmentSendingFragment>()
        // The chosen colleague reaches the sending screen's view model as his id.
        // ViewModelProvider(sending) returns the instance already held for that fragment.
        assertEquals(SIDOROV, ViewModelProvider(sending)[AttachmentSendingViewModel::class.java].employee.value.get())
        assertTrue(SIDOROV_NAME in app.texts())
    }

    /**
     * For a signature, the picker offers only unblocked colleagues who may sign, and never the
     * user herself. One department lists a signer, another lists none, and her own lists only the
     * any-signer entry.
     */
    @Test
    fun onlyUnblockedSignersOtherThanTheUserForASignature() {
        val app = signedIn("petrova", ORGANIZATION)
        val sending = sending(app, AttachmentSendingContext.Type.SIGNING)
        colleaguesOf(app, sending, "Головное подразделение")
        assertTrue("Иванов Иван Иванович" in app.texts())
        // Back leaves the colleague picker for the same sending screen, so the next department is
        // picked there.
        app.activity.onBackPressed()
        app.follow()
        colleaguesOf(app, sending, "Склад № 1")
        assertFalse(SIDOROV_NAME in app.texts())
        app.activity.onBackPressed()
        app.follow()
        // Her own department: herself, and the blocked accountant who may sign, are left out.
        val list = colleaguesOf(app, sending, "Бухгалтерия")
        // Checked on the view model's list, not the screen: only the any-signer entry remains.
        assertEquals(listOf("Любой сотрудник с правом подписи"), list.viewModel.employees.map { it.name })
    }

    private companion object {
        const val ORGANIZATION = "ООО «Ромашка»"
        const val SIDOROV = "5f0c9a2e-1b1e-4b59-9d62-3c1f0b7a1003"
        const val SIDOROV_NAME = "Сидоров Пётр Андреевич"
    }
}
