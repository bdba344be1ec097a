package com.brirolor.diadoc.presentation.screen.document.signing

import androidx.recyclerview.widget.RecyclerView
import com.brirolor.diadoc.domain.model.document.DocumentAction
import com.brirolor.diadoc.domain.model.document.DocumentKey
import com.brirolor.diadoc.features.document.signing.SigningContract
import com.brirolor.diadoc.navigation.GlobalRouter
import com.brirolor.diadoc.presentation.navigation.Screens
import com.brirolor.diadoc.presentation.screen.document.details.DocumentDetailsFragment
import com.brirolor.diadoc.presentation.screen.document.details.DocumentDetailsStore
import com.brirolor.diadoc.presentation.screen.document.choose
import com.brirolor.diadoc.presentation.screen.document.signedIn
import com.brirolor.diadoc.presentation.screen.document.front
import com.brirolor.diadoc.presentation.screen.document.open
import com.brirolor.diadoc.presentation.screen.document.resetApp
import com.brirolor.diadoc.presentation.screen.document.storeOf
import com.brirolor.diadoc.presentation.screen.document.waitFor
import com.brirolor.diadoc.presentation.screen.dss.DssCryptoFragment
import com.brirolor.diadoc.start.AppDriver
import com.brirolor.diadoc2.R
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.brirolor.diadoc.presentation.screen.dss.DssCryptoContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.DssSigningService
import stubserver.PowerOfAttorneyGrant
import stubserver.StubServer
import toothpick.ktp.KTP

/**
 * The accountant signs a non-formalised document she received, from its card, with
 * her cloud (DSS) certificate, confirming the signature in the myDSS app.
 */
@RunWith(RobolectricTestRunner::class)
class InformalSigningTest {

    private val key = DocumentKey(BOX, "6e1f2a3b-4c5d-4e6f-8a7b-000000000107", "9d8c7b6a-5f4e-4d3c-8b2a-000000000207")

    @After
    fun tearDown() = resetApp()

    private fun document() = StubServer.state.documents.first { it.documentId == key.documentId }

    /** From the card's "sign" action to the DSS screen, where the task waits for confirmation. */
    private fun startSigning(app: AppDriver, shown: (SigningContract.State) -> Unit = {}): DssSigningService.DssTask {
        app.open(Screens.DocumentDetails(key))
        val card = storeOf(app.waitFor<DocumentDetailsFragment>(), DocumentDetailsStore::class.java)
        app.waitUntil("the card's actions") { card.currentState.actions.any { it.action == DocumentAction.SignDocumentByRecipient } }
        app.choose(card, DocumentAction.SignDocumentByRecipient)
        val signing = storeOf(app.waitFor<DocumentSigningInformalFragment>(), DocumentSigningInformalStore::class.java)
        app.waitUntil("the signer") { signing.currentState.subtitle.isNotEmpty() }
        shown(signing.currentState)
        signing.setEvent(SigningContract.Event.Save)
        app.waitFor<DssCryptoFragment>()
        assertTrue(app.activity.getString(R.string.dss_crypto_default_title) in app.texts())
        // With the help on myDSS below it.
        assertTrue(app.activity.findViewById<RecyclerView>(R.id.rvActionResultReferences).childCount > 0)
        return DssSigningService.pending(PETROVA).single()
    }

    @Test
    fun aConfirmedSignatureSignsTheDocument() {
        val app = signedIn("petrova", ORGANIZATION)
        val task = startSigning(app)

        DssSigningService.confirm(task.id)

        val card = storeOf(app.waitFor<DocumentDetailsFragment>(), DocumentDetailsStore::class.java)
        app.waitUntil("the signed card") { card.currentState.document.documentStatusText == "Документооборот завершён" }
        assertEquals("Signed", document().state)
        assertEquals("documentSignedByOtherSide", document().history.last().type)
    }

    @Test
    fun aPowerOfAttorneyIssuedToAnotherPersonIsNotValid() {
        val app = signedIn("petrova", ORGANIZATION)
        // Her default power of attorney names another person's INN as its confidant.
        @Suppress("UNCHECKED_CAST") val grants = StubServer.state.seed.powersOfAttorney as MutableList<PowerOfAttorneyGrant>
        val own = grants.first { it.isDefault }
        grants[grants.indexOf(own)] = with(own) {
            PowerOfAttorneyGrant(boxId, confidantUserId, "500100732259", registrationNumber, issuerInn, issuerKpp, issuerType, issuerName, startAt, expireAt, isDefault = true)
        }
        val task = startSigning(app) { assertEquals(listOf("Доверенность выдана другому лицу"), it.powerOfAttorney.errors) }

        DssSigningService.confirm(task.id)

        app.waitUntil("the signature posted") { document().state == "Signed" }
        assertEquals("IsNotValid", document().powerOfAttorneyStatus)
    }

    @Test
    fun aRefusedSignatureLeavesTheDocumentWaiting() {
        val app = signedIn("petrova", ORGANIZATION)
        val task = startSigning(app)

        DssSigningService.refuse(task.id)

        val canceled = app.activity.getString(R.string.dss_crypto_status_canceled)
        app.waitUntil("the refusal reported") { canceled in app.texts() }
        app.waitFor<DocumentSigningInformalFragment>()
        assertEquals("WaitingForRecipientSignature", document().state)
    }

    @Test
    fun aPendingTaskIsPickedUpWhenTheAppStartsAgain() {
        val app = signedIn("petrova", ORGANIZATION)
        val task = startSigning(app)
        val context = app.front!!.requireArguments().getSerializable("context") as DssCryptoContext

        // The app goes away while the task waits in myDSS (its screens and their polling with it):
        // a new start brings the DSS screen back with only the task's id, and the task is read
        // from the app's database.
        KTP.openRootScope().getInstance(GlobalRouter::class.java).router.newRootScreen(Screens.DocumentInternal)
        app.follow()
        app.launch()
        app.open(Screens.DssCrypto(context))
        app.waitFor<DssCryptoFragment>()
        DssSigningService.confirm(task.id)

        app.waitUntil("the signature posted") { document().state == "Signed" }
    }

    @Test
    fun theConfirmationOpensMyDssOrItsStorePage() {
        val app = signedIn("petrova", ORGANIZATION)
        val task = startSigning(app)
        val application = RuntimeEnvironment.getApplication()
        fun openMyDss(): Intent {
            generateSequence(listOf(app.activity.window.decorView)) { views -> views.flatMap { (it as? ViewGroup)?.children?.toList().orEmpty() }.ifEmpty { null } }
                .flatten().filterIsInstance<TextView>().first { it.text == application.getString(R.string.dss_crypto_default_action) }
                .performClick()
            app.idle()
            return shadowOf(application).nextStartedActivity
        }

        // Without the app: its store page.
        assertEquals(Uri.parse(application.getString(R.string.mydss_store_url)), openMyDss().data)

        // With it: the confirmation, by its link.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("mydss://start_confirmation?callback=diadoc"))
        shadowOf(application.packageManager).addResolveInfoForIntent(link, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "ru.cryptopro.mydss"; name = "ru.cryptopro.mydss.Confirmation" }
        })
        val opened = openMyDss()
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(link.data, opened.data)

        // The task ends, and the screen's polling with it, before the next test.
        DssSigningService.refuse(task.id)
        app.waitFor<DocumentSigningInformalFragment>()
    }

    private companion object {
        const val BOX = "b0c1d2e3-4f50-4a61-9b72-0000000000b1"
        const val ORGANIZATION = "ООО «Ромашка»"
        const val PETROVA = "5f0c9a2e-1b1e-4b59-9d62-3c1f0b7a1002"
    }
}
