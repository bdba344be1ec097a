/*
 * Robolectric scenarios for creating documents from picked files. Each test signs in against
 * StubServer, opens the creation screen through the router and answers the app's file-picker
 * request through PickedFiles. It then drives the screens mostly by sending events to their stores
 * and pushing choices into dispatchers, rather than tapping views. Outcomes are checked on both
 * sides: in the documents the server now holds, found by file name, and in the list the app ends
 * on. resetApp runs after each test, since the session, the scopes and the preferences outlive a
 * test in the process.
 */
package com.brirolor.diadoc.presentation.screen.document.create

import android.Manifest
import android.content.Intent
import com.brirolor.diadoc.features.document.creation.edit.DocumentEditContract
import com.brirolor.diadoc.presentation.screen.document.edit.DocumentEditFragment
import com.brirolor.diadoc.presentation.screen.document.edit.DocumentEditStore
import com.brirolor.diadoc2.R
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.brirolor.diadoc.databinding.FragmentAttachmentSendingBindingImpl
import com.brirolor.diadoc.domain.model.document.DocumentCategory
import com.brirolor.diadoc.features.document.creation.DocumentCreationContract
import com.brirolor.diadoc.features.document.creation.RecipientType
import com.brirolor.diadoc.presentation.navigation.Screens
import com.brirolor.diadoc.presentation.screen.contractor.ContractorDispatcher
import com.brirolor.diadoc.presentation.screen.contractor.ContractorSelection
import com.brirolor.diadoc.presentation.screen.department.DepartmentDispatcher
import com.brirolor.diadoc.presentation.screen.document.create.action.CreationAction
import com.brirolor.diadoc.presentation.screen.document.create.sending.AttachmentSendingFragment
import com.brirolor.diadoc.presentation.screen.document.create.sending.AttachmentSendingViewModel
import com.brirolor.diadoc.presentation.screen.document.front
import com.brirolor.diadoc.presentation.screen.document.open
import com.brirolor.diadoc.presentation.screen.document.pickColleague
import com.brirolor.diadoc.presentation.screen.document.resetApp
import com.brirolor.diadoc.presentation.screen.document.signedIn
import com.brirolor.diadoc.presentation.screen.document.storeOf
import com.brirolor.diadoc.presentation.screen.document.waitFor
import com.brirolor.diadoc.presentation.screen.documents.list.DocumentCategoryFragment
import com.brirolor.diadoc.presentation.screen.dss.DssCryptoFragment
import com.brirolor.diadoc.start.AppDriver
import com.google.android.material.button.MaterialButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.Document
import stubserver.DocumentService
import stubserver.ROOT
import stubserver.DssSigningService
import stubserver.StubServer
import toothpick.ktp.KTP

/**
 * The accountant makes new documents of files she picks and sends them to a
 * counterparty signed, or inside the organisation for approval.
 */
@RunWith(RobolectricTestRunner::class)
class CreationTest {

    @After
    fun tearDown() = resetApp()

    /**
     * New documents are recognised only by FILE's name, so a renamed file needs its own lookup, as
     * aFileEditedBeforeSending does.
     */
    private fun newDocuments(): List<Document> = StubServer.state.documents.filter { it.fileName == FILE }

    /** The creation screen, opened from the main screen, with [FILE] picked in the system picker. */
    private fun createWithFile(app: AppDriver): DocumentCreationStore {
        app.open(Screens.DocumentCreation)
        val fragment = app.waitFor<DocumentCreationFragment>()
        val store = storeOf(fragment, DocumentCreationStore::class.java)
        // The signer loads asynchronously; the file is picked only once it has arrived.
        app.waitUntil("the signer") { store.currentState.signer.isNotEmpty() }
        // The permission is granted on the shadow application, so the workflow finds it already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        fragment.startFileSelectionWorkflow()
        // pick() must come after startFileSelectionWorkflow: it answers the picker activity the
        // app started, and fails if the app started none.
        PickedFiles.pick(app.activity, PickedFiles.make(FILE, "application/pdf", CONTENT.toByteArray()))
        // The store lists the file as "Акт сверки", without the ".pdf" that FILE carries.
        app.waitUntil("the file listed") { store.currentState.documents.singleOrNull()?.name == "Акт сверки" }
        return store
    }

    /** The counterparty, as its list answers; its only department is taken at once. */
    private fun toTheCounterparty(app: AppDriver, store: DocumentCreationStore) {
        // Pushes the choice into ContractorDispatcher, as the counterparty screen would on its
        // return, without opening that screen.
        KTP.openRootScope().getInstance(ContractorDispatcher::class.java).push(ContractorSelection(PARTNER, "ООО «Северный ветер»"))
        // Actions become available only once the store has taken the counterparty and its
        // department, so this wait covers both.
        app.waitUntil("the recipient chosen") { store.currentState.actionsIsAvailable }
    }

    private fun confirmInMyDss(app: AppDriver) {
        app.waitFor<DssCryptoFragment>()
        // Confirms the signing user's pending myDSS operation on the server. single() fails if the
        // app started none, or more than one.
        DssSigningService.confirm(DssSigningService.pending(PETROVA).single().id)
    }

    /** The files signed in myDSS for [action]: the new document at the stand-in. */
    private fun signedFor(app: AppDriver, store: DocumentCreationStore, action: CreationAction): Document {
        store.setEvent(DocumentCreationContract.Event.ActionClicked(action))
        confirmInMyDss(app)
        // The wait is on the server, not the UI: the document exists only once the signing was
        // confirmed and the document was posted.
        app.waitUntil("the document posted") { newDocuments().isNotEmpty() }
        return newDocuments().single()
    }

    /**
     * True only while a DocumentCategoryFragment is in front with Outgoing as its "category"
     * argument.
     */
    private fun onOutgoingList(app: AppDriver) =
        (app.front as? DocumentCategoryFragment)?.arguments?.getSerializable("category") == DocumentCategory.Outgoing

    @Test
    fun signedAndSentToACounterparty() {
        val app = signedIn("petrova", ORGANIZATION)
        val store = createWithFile(app)

        toTheCounterparty(app, store)
        // The department picked for the counterparty is kept by the creation store's contractor
        // selector.
        assertEquals(PARTNER_DEPARTMENT, store.contractorSelector.currentState.department?.id)

        val document = signedFor(app, store, CreationAction.SignAndSendToPartner)
        assertEquals(BOX, document.fromBoxId)
        assertEquals(PARTNER, document.toBoxId)
        assertEquals(PARTNER_DEPARTMENT, document.toDepartmentId)
        assertEquals("Delivered", document.state)
        assertEquals(CONTENT, document.content)
        // It went from the head office (the app names the sender's department only inside the
        // organisation), so it is in the outgoing list as the director sees it; the accountant,
        // who sees her department's documents, is taken to the outgoing list.
        assertEquals(ROOT, document.fromDepartmentId)
        val director = StubServer.state.users.first { it.login == "ivanov" }
        // Checks through DocumentService's view of the box as the director user sees it, apart
        // from anything the signed-in app shows.
        assertTrue(DocumentService.BoxView(StubServer.state, StubServer.state.viewer(director, BOX)).inCategory(document, "outgoing"))
        app.waitUntil("the outgoing list") {
            onOutgoingList(app)
        }
    }

    @Test
    fun sentForApprovalInsideTheOrganisation() {
        val app = signedIn("petrova", ORGANIZATION)
        val store = createWithFile(app)
        val departments = KTP.openRootScope().getInstance(DepartmentDispatcher::class.java)

        // To the logistics department of her own organisation.
        store.setEvent(DocumentCreationContract.Event.RecipientTypeChanged(RecipientType.WithinOrganization))
        // The filter key ties this push to the creation screen's organisation selector, so the
        // department becomes the recipient.
        departments.push(LOGISTICS, "Отдел логистики", null, store.organizationSelector.dispatcherFilterKey)
        app.waitUntil("the recipient chosen") { store.currentState.actionsIsAvailable }

        // For approval by the warehouse, with a comment.
        store.setEvent(DocumentCreationContract.Event.ActionClicked(CreationAction.RequestApprovement))
        val sending = app.waitFor<AttachmentSendingFragment>()
        // The sending screen keeps a data-binding ViewModel, not a store, so it is taken from the
        // fragment's ViewModelProvider.
        val model = ViewModelProvider(sending)[AttachmentSendingViewModel::class.java]
        // The same dispatcher, but with the sending screen's filter key, so this department
        // becomes the approver, not the recipient.
        departments.push(WAREHOUSE, "Склад № 1", null, model.dispatcherFilterKey)
        app.waitUntil("the approver chosen") { model.isResolveEnabled.get() }
        model.comment.set("Проверьте сумму")
        // idle() lets the comment change reach the screen before the button is clicked.
        app.idle()
        // Walks the sending screen's views one level at a time and clicks its only MaterialButton.
        // single() fails if the layout holds none, or several.
        generateSequence(listOf(sending.requireView())) { views ->
            views.flatMap { (it as? android.view.ViewGroup)?.let { group -> List(group.childCount, group::getChildAt) }.orEmpty() }.ifEmpty { null }
        }.flatten().filterIsInstance<MaterialButton>().single().performClick()

        // The request is sent only when the button is clicked, so the wait is for a resolution
        // request on the new document.
        app.waitUntil("the request made") { newDocuments().any { it.resolutionRequests.isNotEmpty() } }
        val document = newDocuments().single()
        assertEquals(BOX, document.fromBoxId)
        assertEquals(BOX, document.toBoxId)
        assertEquals(LOGISTICS, document.toDepartmentId)
        val request = document.resolutionRequests.single()
        assertEquals(WAREHOUSE, request.targetDepartmentId)
        // The request targets a department, so no user is set on it.
        assertNull(request.targetUserId)
        assertEquals("Проверьте сумму", request.comment)
        // The internal list is the new root, and shows it.
        app.waitUntil("the internal list with the document") { FILE in app.texts() || "Акт сверки" in app.texts() }
    }

    @Test
    fun aCounterpartyPickedBeforeTheOrganisationIsLeftOut() {
        val app = signedIn("petrova", ORGANIZATION)
        val store = createWithFile(app)
        toTheCounterparty(app, store)

        // She changes her mind: to the logistics department of her own organisation.
        store.setEvent(DocumentCreationContract.Event.RecipientTypeChanged(RecipientType.WithinOrganization))
        KTP.openRootScope().getInstance(DepartmentDispatcher::class.java)
            .push(LOGISTICS, "Отдел логистики", null, store.organizationSelector.dispatcherFilterKey)
        // An in-organisation recipient is held by the organisation selector, so the wait is on
        // that store.
        app.waitUntil("the department chosen") { store.organizationSelector.currentState.department?.id == LOGISTICS }

        // SignAndSendToPartner is still the action chosen, yet the document goes to the user's own
        // box and the logistics department. This shows the earlier counterparty was dropped.
        val document = signedFor(app, store, CreationAction.SignAndSendToPartner)
        assertEquals(BOX, document.toBoxId)
        assertEquals(LOGISTICS, document.toDepartmentId)
        // An internal document ends on the Internal category list, not on Outgoing.
        app.waitUntil("the internal list") {
            (app.front as? DocumentCategoryFragment)?.arguments?.getSerializable("category") == DocumentCategory.Internal
        }
    }

    @Test
    fun signedOnlyAndKept() {
        val app = signedIn("petrova", ORGANIZATION)
        val store = createWithFile(app)
        toTheCounterparty(app, store)

        // The box allows approvement signatures, so signing offers "sign only" beside "sign and send".
        assertEquals(
            listOf(CreationAction.SignAndSendToPartner, CreationAction.SignOnly),
            store.currentState.signingAction?.actions?.map { it.action }
        )
        val document = signedFor(app, store, CreationAction.SignOnly)
        assertEquals(PARTNER, document.toBoxId)
        assertEquals(CONTENT, document.content)
        assertTrue(document.isSignedBySender)
        // Signed but not sent: the server holds it waiting for the sender's signature, with no
        // sent time and no documentSent history event.
        assertEquals("WaitingForSenderSignature", document.state)
        assertNull(document.sentAt)
        assertTrue(document.history.none { it.type == "documentSent" })
        // The list must also show the sign-resolution text, which tells the user the documents are
        // signed.
        app.waitUntil("the outgoing list, told the documents are signed") {
            onOutgoingList(app) &&
                app.activity.getString(R.string.document_creation_action_sign_resolution) in app.texts()
        }
    }

    @Test
    fun sentToAColleagueForSignatureThenToTheRecipient() {
        val app = signedIn("petrova", ORGANIZATION)
        val store = createWithFile(app)
        toTheCounterparty(app, store)

        // For the director's signature: a colleague of the head office, picked as the user would.
        store.setEvent(DocumentCreationContract.Event.ActionClicked(CreationAction.RequestSignature))
        val sending = app.waitFor<AttachmentSendingFragment>()
        // rows() fetches the binding afresh on each call; its mboundView fields are used as they
        // stand.
        fun rows() = DataBindingUtil.getBinding<FragmentAttachmentSendingBindingImpl>(sending.requireView())!!
        // The two rows are passed as lambdas, so each is read when pickColleague needs it,
        // together with the department and the colleague to choose.
        app.pickColleague(sending, { rows().mboundView6 }, { rows().mboundView8 }, "Головное подразделение", DIRECTOR_NAME)
        ViewModelProvider(sending)[AttachmentSendingViewModel::class.java].comment.set("Подпишите до пятницы")
        app.idle()
        // "Send to the recipient after signing" is offered (the box's feature) and on.
        assertTrue(rows().mboundView10.isShown)
        assertTrue(rows().mboundView11.isChecked)
        // Clicking mboundView15 sends the request; the wait below is on the server's record of it.
        rows().mboundView15.performClick()

        app.waitUntil("the request made") { newDocuments().any { it.resolutionRequests.isNotEmpty() } }
        val document = newDocuments().single()
        assertEquals(PARTNER, document.toBoxId)
        // Not sent yet: it waits for the signature the request asks for before going to the
        // recipient.
        assertEquals("WaitingForSenderSignature", document.state)
        val request = document.resolutionRequests.single()
        assertEquals(DIRECTOR, request.targetUserId)
        assertNull(request.targetDepartmentId)
        // The primary signature, which sends the document, not an approving one.
        assertEquals("Signature", request.type)
        assertEquals("Подпишите до пятницы", request.comment)
        app.waitUntil("the outgoing list") {
            onOutgoingList(app)
        }
    }

    @Test
    fun aFileEditedBeforeSending() {
        val app = signedIn("petrova", ORGANIZATION)
        val store = createWithFile(app)
        (app.front as DocumentCreationFragment).startFileSelectionWorkflow()
        PickedFiles.pick(app.activity, PickedFiles.make(OTHER_FILE, "text/plain", "лишний".toByteArray()))
        app.waitUntil("both files listed") { store.currentState.documents.size == 2 }
        // The title shows the count over MAX_ATTACHMENTS_COUNT, that is "2/" followed by the
        // limit.
        assertEquals("2/${DocumentCreationStore.MAX_ATTACHMENTS_COUNT}", store.currentState.title)

        // The second file is removed.
        store.setEvent(DocumentCreationContract.Event.EditDocumentClicked(store.currentState.documents[1]))
        // Deletes through the edit screen's store, after which the creation screen comes back to
        // the front.
        storeOf(app.waitFor<DocumentEditFragment>(), DocumentEditStore::class.java).setEvent(DocumentEditContract.Event.FileDeleted)
        app.waitFor<DocumentCreationFragment>()
        app.waitUntil("one file left") { store.currentState.documents.size == 1 }

        // The first is renamed (a name with a slash is refused), commented, previewed and marked
        // for the counterparty's signature.
        store.setEvent(DocumentCreationContract.Event.EditDocumentClicked(store.currentState.documents.single()))
        val edit = storeOf(app.waitFor<DocumentEditFragment>(), DocumentEditStore::class.java)
        // A name with a slash is refused on save: the edit store puts the error on its name field
        // and the edit screen stays in front.
        edit.setEvent(DocumentEditContract.Event.FileNameChanged("Акт/сверки"))
        edit.setEvent(DocumentEditContract.Event.Saved)
        app.idle()
        assertEquals(app.activity.getString(R.string.filename_error_characters), edit.currentState.name.error)
        app.waitFor<DocumentEditFragment>()
        edit.setEvent(DocumentEditContract.Event.FileNameChanged("Акт сверки за март"))
        edit.setEvent(DocumentEditContract.Event.FileCommentChanged("Подпишите, пожалуйста"))
        edit.setEvent(DocumentEditContract.Event.ContractorSignRequested(true))
        edit.setEvent(DocumentEditContract.Event.ShowPreview)
        app.idle()
        // The preview goes out as a chooser wrapping a view intent. Calling make() again with the
        // same arguments gives an equal URI, so it serves as the expected value.
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val preview = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, preview.action)
        assertEquals(PickedFiles.make(FILE, "application/pdf", CONTENT.toByteArray()), preview.data)
        edit.setEvent(DocumentEditContract.Event.Saved)
        app.waitFor<DocumentCreationFragment>()
        app.waitUntil("the file changed") { store.currentState.documents.single().name == "Акт сверки за март" }

        toTheCounterparty(app, store)
        store.setEvent(DocumentCreationContract.Event.ActionClicked(CreationAction.SignAndSendToPartner))
        confirmInMyDss(app)

        // The server stores the new name with ".pdf" from the original file added.
        app.waitUntil("the document sent") { StubServer.state.documents.any { it.fileName == "Акт сверки за март.pdf" } }
        val document = StubServer.state.documents.single { it.fileName == "Акт сверки за март.pdf" }
        assertEquals(CONTENT, document.content)
        // ContractorSignRequested(true) shows on the server as needRecipientSignature and a state
        // that waits for the recipient.
        assertTrue(document.needRecipientSignature)
        assertEquals("WaitingForRecipientSignature", document.state)
        // The file's comment lands on the document's single history event.
        assertEquals("Подпишите, пожалуйста", document.history.single().comment)
        // The deleted text file was never posted.
        assertTrue(StubServer.state.documents.none { it.fileName == OTHER_FILE })
    }

    @Test
    fun theLimitsOfTheFiles() {
        val app = signedIn("petrova", ORGANIZATION)
        val store = createWithFile(app)
        toTheCounterparty(app, store)

        // A file over the size limit takes the actions away; removing it gives them back.
        val limit = DocumentCreationStore.MAX_FILE_SIZE.toInt()
        (app.front as DocumentCreationFragment).startFileSelectionWorkflow()
        PickedFiles.pick(app.activity, PickedFiles.make(OTHER_FILE, "text/plain", ByteArray(limit + 1)))
        app.waitUntil("the large file listed") { store.currentState.documents.size == 2 }
        assertFalse(store.currentState.actionsIsAvailable)
        // Removing the oversized file, at index 1, makes the actions available again without
        // choosing a recipient anew.
        store.setEvent(DocumentCreationContract.Event.DeleteAttachment(store.currentState.documents[1]))
        app.idle()
        assertTrue(store.currentState.actionsIsAvailable)

        // A file of just the limit is accepted.
        (app.front as DocumentCreationFragment).startFileSelectionWorkflow()
        // Exactly MAX_FILE_SIZE bytes passes, so the limit is inclusive.
        PickedFiles.pick(app.activity, PickedFiles.make(OTHER_FILE, "text/plain", ByteArray(limit)))
        app.waitUntil("the file listed") { store.currentState.documents.size == 2 }
        assertTrue(store.currentState.actionsIsAvailable)
        // The count is shown against its limit.
        assertEquals("2/${DocumentCreationStore.MAX_ATTACHMENTS_COUNT}", store.currentState.title)
    }

    /**
     * The box, department and user ids are the ones StubServer's data uses. CONTENT is compared
     * with the server's copy in full.
     */
    private companion object {
        const val FILE = "Акт сверки.pdf"
        const val OTHER_FILE = "Заметки.txt"
        const val CONTENT = "%PDF-1.4 акт сверки"
        const val BOX = "b0c1d2e3-4f50-4a61-9b72-0000000000b1"
        const val PARTNER = "b0c1d2e3-4f50-4a61-9b72-0000000000b3"
        const val PARTNER_DEPARTMENT = "d3e4f5a6-0718-4293-a4b5-0000000000f1"
        const val LOGISTICS = "d3e4f5a6-0718-4293-a4b5-0000000000d2"
        const val WAREHOUSE = "d3e4f5a6-0718-4293-a4b5-0000000000d3"
        const val ORGANIZATION = "ООО «Ромашка»"
        const val PETROVA = "5f0c9a2e-1b1e-4b59-9d62-3c1f0b7a1002"
        const val DIRECTOR = "5f0c9a2e-1b1e-4b59-9d62-3c1f0b7a1001"
        const val DIRECTOR_NAME = "Иванов Иван Иванович"
    }
}
