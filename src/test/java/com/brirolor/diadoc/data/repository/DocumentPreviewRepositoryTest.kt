/*
 * Checks how a document preview answer becomes a DocumentPreviewResult. A ready print form is
 * written to the cache as a file, a form still being made becomes a Retry, and an unknown document
 * becomes an Error. preview calls the repository's service API directly and maps the answer
 * through a DocumentPreviewRepositoryMapper built for the given key.
 */
package com.brirolor.diadoc.data.repository

import android.app.Application
import com.brirolor.diadoc.data.repository.repos.preview.DocumentPreviewRepository
import com.brirolor.diadoc.data.repository.repos.preview.DocumentPreviewRepositoryMapper
import com.brirolor.diadoc.domain.model.document.DocumentKey
import com.brirolor.diadoc.domain.model.document.preview.DocumentPreviewResult
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DocumentPreviewRepositoryTest {

    /**
     * A scope for the user ivanov, closed for this instance after each test.
     */
    private val scope = stubApiScope(this, "ivanov")
    private val repository = scope.get<DocumentPreviewRepository>()

    @After
    fun tearDown() = scope.close(this)

    private fun preview(key: DocumentKey) =
        repository.serviceApi.getDocumentPreview(key.boxId, key.messageId, key.documentId)
            .map(DocumentPreviewRepositoryMapper(repository, key)).blockingGet()

    @Test
    fun aReadyPrintFormIsSavedToTheCache() {
        val key = DocumentKey(BOX, "6e1f2a3b-4c5d-4e6f-8a7b-000000000101", "9d8c7b6a-5f4e-4d3c-8b2a-000000000201")

        val result = preview(key) as DocumentPreviewResult.File

        assertEquals("application/pdf", result.mimeType)
        val file = File(result.path!!)
        // The file lands in a previews folder under the application's cache directory.
        assertEquals(File(RuntimeEnvironment.getApplication().cacheDir, "previews"), file.parentFile)
        // Read as a single-byte charset, so the check can find both the PDF header and the XML
        // file name inside the form.
        assertTrue(file.readText(charset("windows-1251")).let { it.startsWith("%PDF") && "ON_NSCHFDOPPR_15.xml" in it })
    }

    @Test
    fun aFormStillBeingMadeAsksToRetryAndAnUnknownDocumentIsAnError() {
        val rendering = DocumentKey(BOX, "6e1f2a3b-4c5d-4e6f-8a7b-000000000102", "9d8c7b6a-5f4e-4d3c-8b2a-000000000202")
        // The stub asks for a retry after 3 seconds for this document, and that value reaches
        // retryAfterSeconds.
        assertEquals(3L, (preview(rendering) as DocumentPreviewResult.Retry).retryAfterSeconds)

        // An unknown key comes back as an Error result carrying the 404 HttpException, not as a
        // thrown exception.
        val error = preview(DocumentKey(BOX, "no-message", "no-document")) as DocumentPreviewResult.Error
        assertEquals(404, (error.cause as HttpException).code())
    }

    private companion object {
        const val BOX = "b0c1d2e3-4f50-4a61-9b72-0000000000b1"
    }
}
