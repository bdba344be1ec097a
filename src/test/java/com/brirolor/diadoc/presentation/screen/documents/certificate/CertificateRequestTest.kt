/*
 * Signs a user in to an organisation where the user has no signing certificate. It checks that a
 * bottom sheet offers one, and that the sheet's order button starts a VIEW intent to the request
 * link. sheet collects the fragments of the activity's manager and, recursively, of every child
 * manager, because the sheet sits under the processing tab rather than at the top level. textViews
 * flattens a view tree into its TextViews, so the order button is found by its string.
 */
package com.brirolor.diadoc.presentation.screen.documents.certificate

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.brirolor.diadoc.presentation.screen.document.resetApp
import com.brirolor.diadoc.presentation.screen.document.signedIn
import com.brirolor.diadoc.start.AppDriver
import com.brirolor.diadoc2.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A user with no signing certificate is told so once on the processing queue, and can order one. */
@RunWith(RobolectricTestRunner::class)
class CertificateRequestTest {

    @After
    fun tearDown() = resetApp()

    @Test
    fun aUserWithoutCertificateIsOfferedOne() {
        // Ivanov holds no certificate in Vector (his one is Romashka's).
        val app = signedIn("ivanov", "АО «Вектор»")

        // The sheet shows up some time after sign-in, so the test polls for it.
        app.waitUntil("the no-certificate sheet") { app.sheet() != null }
        val order = app.activity.getString(R.string.certificate_request_order)
        textViews(app.sheet()!!.requireView()).first { it.text == order }.performClick()
        app.idle()

        // nextStartedActivity hands back the intent Robolectric recorded for the click. Only the
        // link's start is compared, so anything appended after it does not fail the test.
        val opened: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertTrue(opened.dataString!!.startsWith(app.activity.getString(R.string.dss_request_link)))
    }

    /** The sheet, shown over the processing queue's tab. */
    private fun AppDriver.sheet(): CertificateRequestFragment? {
        fun all(fragments: List<Fragment>): List<Fragment> = fragments + fragments.flatMap { all(it.childFragmentManager.fragments) }
        // Only a sheet that is currently added counts.
        return all((activity as FragmentActivity).supportFragmentManager.fragments).filterIsInstance<CertificateRequestFragment>().firstOrNull { it.isAdded }
    }

    private fun textViews(view: View): List<TextView> =
        listOfNotNull(view as? TextView) + ((view as? ViewGroup)?.children?.flatMap { textViews(it) }?.toList().orEmpty())
}
