/*
 * Drives DocumentSigningCoordinator and DssCryptoCoordinator through a scope for an accountant's
 * login, then inspects what the stub DSS service recorded. Each signing call returns a task whose
 * source tells which kind of signing it was. The files recorded under the task id show what DSS
 * was handed: content the server generated, a patched content id, or the document entity itself.
 * The last test polls a task's stage before and after the user confirms it.
 */
package com.brirolor.diadoc.domain

import android.app.Application
import com.brirolor.diadoc.data.repository.close
import com.brirolor.diadoc.data.repository.get
import com.brirolor.diadoc.domain.DocumentCoordinatorTest.Companion.BOX
import com.brirolor.diadoc.domain.DocumentCoordinatorTest.Companion.documentId
import com.brirolor.diadoc.domain.DocumentCoordinatorTest.Companion.messageId
import com.brirolor.diadoc.domain.coordinator.DocumentSigningCoordinator
import com.brirolor.diadoc.domain.coordinator.dss.DssCryptoCoordinator
import com.brirolor.diadoc.domain.model.document.DocumentKey
import com.brirolor.diadoc.domain.model.document.signing.DocumentSigningAcceptanceType
import com.brirolor.diadoc.domain.model.document.signing.DocumentSigningForm
import com.brirolor.diadoc.domain.model.dss.request.DssCryptoDocumentResult
import com.brirolor.diadoc.features.document.signing.cargoReceiver.DocumentSigningCargoReceiverType
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDate
import stubserver.Document
import stubserver.DssSigningService
import stubserver.StubServer

/**
 * The accountant signs through DSS; which content each signing has DSS sign shows in what the
 * server was asked for and in the task stored for the signing screen (its source code: 1 rejection,
 * 2 formal, 3 informal, 4 approving).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DocumentSigningCoordinatorTest {

    /**
     * The scope and coordinator are built per test instance, and tearDown closes the scope after
     * each test.
     */
    private val scope = domainScope(this, "petrova", BOX)
    private val coordinator = scope.get<DocumentSigningCoordinator>()

    @After
    fun tearDown() = scope.close(this)

    private fun key(number: String) = DocumentKey(BOX, messageId(number), documentId(number))

    /**
     * getValue fails the test if DSS never received a task with this id.
     */
    private fun filesOf(taskId: String) = DssSigningService.tasks.getValue(taskId).files

    @Test
    fun formalSigningTakesTheBuyersTitleOrThePreparedDocument() {
        // The form accepts goods without dispute, with the default cargo receiver and no optional
        // fields.
        val form = DocumentSigningForm(
            LocalDate.of(2025, 3, 14), DocumentSigningAcceptanceType.AcceptedWithoutDispute, null,
            DocumentSigningCargoReceiverType.DefaultReceiver, null, null
        )

        // An incoming transfer document: the server makes the buyer's title from the form, DSS signs it
        val title = coordinator.signFormalDocument(key("201"), form, null).blockingGet()
        assertEquals(2, title.source)
        // A title generated by the server needs no patched content, so the task has no patched
        // content id.
        assertNull(title.patchedContentId)
        val titleFile = filesOf(title.id).single()
        assertEquals("Content", titleFile.kind)
        // DSS was given exactly the one content the server generated, byte for byte.
        assertArrayEquals(DssSigningService.generated.single(), titleFile.content)
        assertTrue(String(titleFile.content).contains("OperationContent=\"Товары (работы, услуги, права) приняты без расхождений (претензий)\""))

        // An outgoing one, here the department's unsent draft: the server prepares it with the signer
        StubServer.state.documents += Document(
            documentId = documentId("290"), messageId = messageId("290"),
            fromBoxId = BOX, fromDepartmentId = "d3e4f5a6-0718-4293-a4b5-0000000000d1", toBoxId = "b0c1d2e3-4f50-4a61-9b72-0000000000b3",
            typeNamedId = "UniversalTransferDocument", function = "СЧФДОП", version = "utd820_05_01_01_hyphen",
            number = "17", date = "2025-03-28", fileName = "upd.xml", content = "<Файл/>",
            state = "WaitingForSenderSignature", createdAt = "2025-03-28T10:00:00+03:00"
        )
        val prepared = coordinator.signFormalDocument(key("290"), form, null).blockingGet()
        assertEquals(2, prepared.source)
        // The server holds a single patched content. Its id is both on the task and the only file
        // DSS received.
        assertEquals(DssSigningService.patchedContents.keys.single(), prepared.patchedContentId)
        assertEquals("PatchedContentId", filesOf(prepared.id).single().kind)

        // A non-formalized letter has no title: refused before anything is asked of the server
        coordinator.signFormalDocument(key("204"), form, null).test().await().assertErrorMessage("Некорректный формат документа")
        // No third task exists, so the refused signing created nothing on the DSS side.
        assertEquals(2, DssSigningService.tasks.size)
    }

    @Test
    fun rejectionInformalAndApprovingSigningEachSignTheirOwnContent() {
        // The rejection comment ends up inside the generated content that DSS signs.
        val rejection = coordinator.buildDirectDocumentRejectSigningOperationRequest(key("201"), "Не та партия").blockingGet()
        assertEquals(1, rejection.source)
        val rejectionFile = filesOf(rejection.id).single()
        assertArrayEquals(DssSigningService.generated.single(), rejectionFile.content)
        assertTrue(String(rejectionFile.content).contains(">Не та партия<"))

        // The document itself, as the server holds it
        val informal = coordinator.signInformalDocument(key("201")).blockingGet()
        assertEquals(3, informal.source)
        // Informal signing hands DSS the entity id rather than generated content.
        assertEquals("EntityId", filesOf(informal.id).single().kind)
        // Approving signing is told apart only by its source.
        assertEquals(4, coordinator.signWithApproval(key("201")).blockingGet().source)
    }

    @Test
    fun dssTaskIsPolledUntilTheUserConfirmsIt() {
        val task = coordinator.signInformalDocument(key("201")).blockingGet()
        val dss = scope.get<DssCryptoCoordinator>()

        val waiting = dss.getSigningCryptoStage(task.id).blockingGet()
        // Before confirmation the stage is not final, so the caller keeps polling.
        assertFalse(dss.checkFinish(waiting))

        // Confirming the task in the stub DSS service makes the next poll return Success.
        DssSigningService.confirm(task.id)
        val done = dss.getSigningCryptoStage(task.id).blockingGet() as DssCryptoDocumentResult.Success
        assertTrue(dss.checkFinish(done))
        // The signature must be the one the DSS service computes for this task and its single
        // file.
        assertEquals(DssSigningService.signature(DssSigningService.tasks.getValue(task.id), filesOf(task.id).single()), done.signature)
    }
}
