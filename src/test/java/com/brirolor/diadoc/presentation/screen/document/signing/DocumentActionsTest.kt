package com.brirolor.diadoc.presentation.screen.document.signing

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.brirolor.diadoc.domain.model.document.DocumentAction
import com.brirolor.diadoc.domain.model.document.DocumentKey
import com.brirolor.diadoc.domain.model.document.signing.DocumentSigningAcceptanceType
import com.brirolor.diadoc.features.document.details.DocumentDetailsContract
import com.brirolor.diadoc.features.document.signing.SigningContract
import com.brirolor.diadoc.features.document.signing.acceptance.AcceptanceDocumentType
import com.brirolor.diadoc.features.document.signing.acceptance.SigningAcceptanceContract
import com.brirolor.diadoc.features.document.signing.cargoReceiver.CargoReceiverContract
import com.brirolor.diadoc.features.document.signing.cargoReceiver.DocumentSigningCargoReceiverType
import com.brirolor.diadoc.features.document.signing.cargoReceiver.FieldType
import com.brirolor.diadoc.features.document.signing.reject.RejectSigningContract
import com.brirolor.diadoc.presentation.navigation.Screens
import com.brirolor.diadoc.presentation.screen.department.DepartmentDispatcher
import com.brirolor.diadoc.presentation.screen.document.approve.DocumentApprovementFragment
import com.brirolor.diadoc.presentation.screen.document.choose
import com.brirolor.diadoc.presentation.screen.document.approve.DocumentApprovementViewModel
import com.brirolor.diadoc.presentation.screen.document.details.DocumentDetailsFragment
import com.brirolor.diadoc.presentation.screen.document.details.DocumentDetailsStore
import com.brirolor.diadoc.presentation.screen.document.front
import com.brirolor.diadoc.presentation.screen.document.open
import com.brirolor.diadoc.presentation.screen.document.pickColleague
import com.brirolor.diadoc.presentation.screen.document.reject.DocumentRejectSigningFragment
import com.brirolor.diadoc.presentation.screen.document.reject.DocumentRejectSigningStore
import com.brirolor.diadoc.presentation.screen.document.resetApp
import com.brirolor.diadoc.presentation.screen.document.resolve.DocumentResolveFragment
import com.brirolor.diadoc.presentation.screen.document.resolve.DocumentResolveViewModel
import com.brirolor.diadoc.presentation.screen.document.signedIn
import com.brirolor.diadoc.presentation.screen.document.signing.acceptance.DocumentSigningAcceptanceFragment
import com.brirolor.diadoc.presentation.screen.document.signing.acceptance.DocumentSigningAcceptanceStore
import com.brirolor.diadoc.presentation.screen.document.storeOf
import com.brirolor.diadoc.presentation.screen.document.waitFor
import com.brirolor.diadoc.presentation.screen.dss.DssCryptoFragment
import com.brirolor.diadoc.start.AppDriver
import com.brirolor.diadoc2.R
import com.google.android.material.button.MaterialButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.Document
import stubserver.DocumentPatchService
import stubserver.DssSigningService
import stubserver.ResolutionRequest
import stubserver.StubServer
import toothpick.ktp.KTP

/**
 * The accountant's work on documents from their cards: signing a formalised document with her
 * buyer's title, signing approvingly, refusing a signature, denying a colleague's request,
 * approving and disapproving, and asking a department to approve.
 */
@RunWith(RobolectricTestRunner::class)
class DocumentActionsTest {

    @After
    fun tearDown() = resetApp()

    private fun document(number: Int): Document = StubServer.state.documents.first { it.documentId == "$DOCUMENT$number" }

    private fun key(number: Int) = DocumentKey(BOX, "$MESSAGE$number", "${DOCUMENT}${number + 100}")

    /** A colleague's request of [type] to the accountant about document [number], at the stand-in. */
    private fun requested(number: Int, type: String) {
        document(number).resolutionRequests += ResolutionRequest("req-$number", BOX, type, IVANOV, PETROVA, null, "Посмотрите", "2025-04-01T10:00:00+03:00")
    }

    /** The card of the document, its [action] chosen there as a user does. */
    private fun act(app: AppDriver, key: DocumentKey, action: DocumentAction): DocumentDetailsStore {
        app.open(Screens.DocumentDetails(key))
        val card = cardStore(app)
        app.waitUntil("$action among the card's actions") { card.currentState.offers(action) }
        app.choose(card, action)
        return card
    }

    private fun DocumentDetailsContract.State.offers(action: DocumentAction) =
        actions.flatMap { listOf(it) + it.children }.any { it.action == action }

    private fun cardStore(app: AppDriver) = storeOf(app.waitFor<DocumentDetailsFragment>(), DocumentDetailsStore::class.java)

    /** Back on the card of the document once the work is done: what it shows. */
    private fun cardAfter(app: AppDriver, what: String, done: (DocumentDetailsContract.State) -> Boolean): DocumentDetailsContract.State {
        app.waitUntil(what) {
            val card = (app.front as? DocumentDetailsFragment)?.let { storeOf(it, DocumentDetailsStore::class.java).currentState }
            card?.let(done) == true
        }
        return cardStore(app).currentState
    }

    private fun confirmInMyDss(app: AppDriver) {
        app.waitFor<DssCryptoFragment>()
        DssSigningService.confirm(DssSigningService.pending(PETROVA).single().id)
    }

    private fun Fragment.views(): Sequence<View> =
        generateSequence(listOf(requireView())) { views -> views.flatMap { view -> (view as? ViewGroup)?.let { g -> List(g.childCount, g::getChildAt) }.orEmpty() }.ifEmpty { null } }
            .flatten()

    private fun Fragment.button(): MaterialButton =
        views().filterIsInstance<MaterialButton>().filter { it.visibility == View.VISIBLE }.last()

    /** The texts that the fragment's composed content shows. */
    private fun Fragment.composedTexts(): List<String> =
        views().filterIsInstance<ViewRootForTest>()
            .flatMap { root -> generateSequence(listOf(root.semanticsOwner.unmergedRootSemanticsNode)) { nodes -> nodes.flatMap { it.children }.ifEmpty { null } }.flatten() }
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }.toList()

    /** The row that holds the shown text [label]. */
    private fun Fragment.rowShowing(label: Int): View =
        views().first { it is TextView && it.isShown && it.text == getString(label) }.parent as View

    @Test
    fun aFormalisedDocumentSignedWithTheBuyersTitle() {
        val app = signedIn("petrova", ORGANIZATION)
        act(app, key(101), DocumentAction.SignDocumentByRecipient)
        val formal = storeOf(app.waitFor<DocumentSigningFormalFragment>(), DocumentSigningFormalStore::class.java)
        app.waitUntil("the signer and her power of attorney") { formal.currentState.subtitle.isNotEmpty() && formal.currentState.powerOfAttorney.isAvailable }
        assertTrue(formal.currentState.isBuyerTitle)

        // Accepted with a dispute, by an act of discrepancies.
        app.open(Screens.DocumentSigningAcceptance(formal.currentState.acceptanceResult))
        val acceptanceScreen = app.waitFor<DocumentSigningAcceptanceFragment>()
        val acceptance = storeOf(acceptanceScreen, DocumentSigningAcceptanceStore::class.java)
        acceptance.setEvent(SigningAcceptanceContract.Event.AcceptanceResultChanged(DocumentSigningAcceptanceType.AcceptedWithDispute))
        acceptance.setEvent(SigningAcceptanceContract.Event.DocumentTypeChanged(AcceptanceDocumentType.AcceptanceDocumentWithDiscrepancies))
        val kinds = listOf(R.string.document_signing_acceptance_dispute_document_accept, R.string.document_signing_acceptance_dispute_document_discrepancies)
            .map(acceptanceScreen::getString)
        app.waitUntil("both kinds of document on discrepancies, each under its own name") { acceptanceScreen.composedTexts().containsAll(kinds) }
        acceptance.setEvent(SigningAcceptanceContract.Event.FieldValueChanged(com.brirolor.diadoc.features.document.signing.acceptance.FieldType.DocumentName, "Акт о расхождениях"))
        acceptance.setEvent(SigningAcceptanceContract.Event.FieldValueChanged(com.brirolor.diadoc.features.document.signing.acceptance.FieldType.DocumentNumber, "РС-7"))
        acceptance.setEvent(SigningAcceptanceContract.Event.Save)
        app.waitFor<DocumentSigningFormalFragment>()
        app.waitUntil("the acceptance taken") { formal.currentState.acceptanceResult.acceptanceType == DocumentSigningAcceptanceType.AcceptedWithDispute }

        // The goods were received by the storekeeper.
        app.open(Screens.DocumentSigningCargoReceiver(formal.currentState.cargoReceiver))
        val receiver = storeOf(app.waitFor<DocumentSigningCargoReceiverFragment>(), DocumentSigningCargoReceiverStore::class.java)
        receiver.setEvent(CargoReceiverContract.Event.CargoReceiverChanged(DocumentSigningCargoReceiverType.OtherEmployeeOfOrganizationReceiver))
        receiver.setEvent(CargoReceiverContract.Event.FieldValueChanged(FieldType.EmplLastName, "Сидоров"))
        receiver.setEvent(CargoReceiverContract.Event.FieldValueChanged(FieldType.EmplFirstName, "Пётр"))
        receiver.setEvent(CargoReceiverContract.Event.FieldValueChanged(FieldType.Position, "Заведующий складом"))
        receiver.setEvent(CargoReceiverContract.Event.Save)
        app.waitFor<DocumentSigningFormalFragment>()
        app.waitUntil("the receiver taken") { formal.currentState.cargoReceiver.type == DocumentSigningCargoReceiverType.OtherEmployeeOfOrganizationReceiver }

        // Signed under her default power of attorney.
        formal.setEvent(SigningContract.Event.PowerOfAttorneyUsageChanged(true))
        formal.setEvent(SigningContract.Event.Save)
        confirmInMyDss(app)

        val card = cardAfter(app, "the signed card") { it.document.documentStatusText == "Документооборот завершён" }
        assertTrue(!card.offers(DocumentAction.SignDocumentByRecipient))
        val document = document(201)
        assertEquals("Signed", document.state)
        assertEquals("IsValid", document.powerOfAttorneyStatus)
        val title = DocumentPatchService.recipientTitles.getValue(document.documentId)
        listOf("Акт о расхождениях", "РС-7", "Сидоров", "Пётр", "Заведующий складом").forEach {
            assertTrue("The title names $it: $title", it in title)
        }
    }

    @Test
    fun aSignatureRefusedWithAReason() {
        val app = signedIn("petrova", ORGANIZATION)
        act(app, key(110), DocumentAction.RejectDocumentSigning)
        val reject = storeOf(app.waitFor<DocumentRejectSigningFragment>(), DocumentRejectSigningStore::class.java)
        app.waitUntil("the signer") { reject.currentState.contractor.isNotEmpty() }
        reject.setEvent(RejectSigningContract.Event.ValueChanged("Неверная сумма корректировки"))
        reject.setEvent(RejectSigningContract.Event.Reject)
        confirmInMyDss(app)

        cardAfter(app, "the refused card") { it.document.documentStatusText == "Отказано в подписи" }
        val document = document(210)
        assertEquals("SignatureRejected", document.state)
        assertEquals("Неверная сумма корректировки", document.history.last().comment)
    }

    @Test
    fun aColleaguesSignatureRequestDenied() {
        val app = signedIn("petrova", ORGANIZATION)
        act(app, key(109), DocumentAction.DenyDocumentSignatureRequest)
        val deny = storeOf(app.waitFor<DocumentRejectSigningFragment>(), DocumentRejectSigningStore::class.java)
        deny.setEvent(RejectSigningContract.Event.ValueChanged("Счёт выставлен не тому покупателю"))
        deny.setEvent(RejectSigningContract.Event.Reject)

        cardAfter(app, "the card without the request") { state -> !state.offers(DocumentAction.DenyDocumentSignatureRequest) }
        val request = document(209).resolutionRequests.single()
        assertEquals("Denied", request.status)
        assertEquals("signatureRequestDenied", document(209).history.last().type)
        assertEquals("Счёт выставлен не тому покупателю", document(209).history.last().comment)
    }

    @Test
    fun approvedAndDisapproved() {
        val app = signedIn("petrova", ORGANIZATION)
        requested(201, "Approvement")
        requested(210, "Approvement")
        for ((number, action) in listOf(201 to DocumentAction.ResolveDocumentWithApprove, 210 to DocumentAction.ResolveDocumentWithDisapprove)) {
            act(app, key(number - 100), action)
            val resolve = app.waitFor<DocumentResolveFragment>()
            val model = ViewModelProvider(resolve)[DocumentResolveViewModel::class.java]
            model.comment.set("Моё решение по $number")
            app.idle()
            resolve.button().performClick()
            cardAfter(app, "the card without the request") { state -> !state.offers(action) }
        }
        assertEquals("Approved", document(201).resolutionRequests.single().status)
        assertEquals("documentApproved", document(201).history.last().type)
        assertEquals("Моё решение по 201", document(201).history.last().comment)
        assertEquals("Disapproved", document(210).resolutionRequests.single().status)
        assertEquals("documentDisapproved", document(210).history.last().type)
    }

    @Test
    fun signedApprovingly() {
        val app = signedIn("petrova", ORGANIZATION)
        requested(202, "ApprovementSignature")
        act(app, key(102), DocumentAction.SignDocumentApprovingly)
        val signing = storeOf(app.waitFor<DocumentSigningApprovinglyFragment>(), DocumentSigningApprovinglyStore::class.java)
        app.waitUntil("the signer") { signing.currentState.subtitle.isNotEmpty() }
        signing.setEvent(SigningContract.Event.Save)
        confirmInMyDss(app)

        cardAfter(app, "the card without the request") { state -> !state.offers(DocumentAction.SignDocumentApprovingly) }
        assertEquals("Signed", document(202).resolutionRequests.single { it.id == "req-202" }.status)
        assertEquals("documentApprovedWithSignature", document(202).history.last().type)
        // Approving with a signature is not the recipient's signature.
        assertEquals("WaitingForRecipientSignature", document(202).state)
    }

    @Test
    fun sentToADepartmentForApproval() {
        val app = signedIn("petrova", ORGANIZATION)
        act(app, key(101), DocumentAction.RequestDocumentApprovement)
        val approvement = app.waitFor<DocumentApprovementFragment>()
        val model = ViewModelProvider(approvement)[DocumentApprovementViewModel::class.java]
        KTP.openRootScope().getInstance(DepartmentDispatcher::class.java).push(LOGISTICS, "Отдел логистики", null, model.dispatcherFilterKey)
        app.waitUntil("the department chosen") { model.department.value.get() == LOGISTICS && app.front === approvement }
        model.comment.set("Проверьте количество")
        app.idle()
        approvement.button().performClick()

        cardAfter(app, "the card with the request") { it.document.secondaryDocumentStatusText == "На согласовании: Отдел логистики" }
        val request = document(201).resolutionRequests.single()
        assertEquals("Approvement", request.type)
        assertEquals(LOGISTICS, request.targetDepartmentId)
        assertEquals("Проверьте количество", request.comment)
    }

    @Test
    fun sentToAColleagueForTheSignatureThatSendsIt() {
        val app = signedIn("petrova", ORGANIZATION)
        // Her outgoing invoice, waiting for her box's signature to go to the counterparty.
        act(app, key(109), DocumentAction.RequestDocumentPrimarySignature)
        val approvement = app.waitFor<DocumentApprovementFragment>()
        // The rows tapped as a user finds them, by the words they show.
        app.pickColleague(
            approvement,
            { approvement.rowShowing(R.string.document_request_approvement_department_empty) },
            { approvement.rowShowing(R.string.document_request_approvement_employee_empty) },
            "Головное подразделение", "Иванов Иван Иванович"
        )
        ViewModelProvider(approvement)[DocumentApprovementViewModel::class.java].comment.set("Подпишите и отправьте")
        app.idle()
        approvement.button().performClick()

        cardAfter(app, "the card with the request") { it.document.secondaryDocumentStatusText == "На подписи: Иванов И. И." }
        val request = document(209).resolutionRequests.last()
        // The primary signature: once he signs, the invoice goes to the counterparty.
        assertEquals("Signature", request.type)
        assertEquals(IVANOV, request.targetUserId)
        assertEquals(null, request.targetDepartmentId)
        assertEquals("Подпишите и отправьте", request.comment)
    }

    private companion object {
        const val BOX = "b0c1d2e3-4f50-4a61-9b72-0000000000b1"
        const val MESSAGE = "6e1f2a3b-4c5d-4e6f-8a7b-000000000"
        const val DOCUMENT = "9d8c7b6a-5f4e-4d3c-8b2a-000000000"
        const val LOGISTICS = "d3e4f5a6-0718-4293-a4b5-0000000000d2"
        const val ORGANIZATION = "ООО «Ромашка»"
        const val IVANOV = "5f0c9a2e-1b1e-4b59-9d62-3c1f0b7a1001"
        const val PETROVA = "5f0c9a2e-1b1e-4b59-9d62-3c1f0b7a1002"
    }
}
