/*
 * Converts the raw print-form HTTP response into a DocumentPreviewResult. When the response
 * carries the form itself, the body is saved through the repository's file store.
 */
package com.brirolor.diadoc.data.repository.repos.preview

import com.brirolor.diadoc.domain.model.document.DocumentKey
import com.brirolor.diadoc.domain.model.document.preview.DocumentPreviewResult
import io.reactivex.functions.Function
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response

/**
 * Turns the print-form answer into a result: a success carrying Retry-After means the form is still
 * being made, any other success is the file itself (saved to the cache), an error status an Error.
 */
class DocumentPreviewRepositoryMapper(
    private val repository: DocumentPreviewRepository,
    private val key: DocumentKey
) : Function<Response<ResponseBody>, DocumentPreviewResult> {

    override fun apply(response: Response<ResponseBody>): DocumentPreviewResult {
        val body = response.body()
        // Only a whole number counts here: " 5 " gives 5, while a date or any other text gives
        // null, so the response is treated as the file.
        val retryAfter = response.headers()["Retry-After"]?.trim()?.toLongOrNull()
        return when {
            // This check comes first, so an error status wins even when a Retry-After header is
            // present.
            !response.isSuccessful || body == null -> DocumentPreviewResult.Error(HttpException(response))
            // The unread body is closed here. In the file branch, the file store reads the stream
            // and closes it instead.
            retryAfter != null -> body.use { DocumentPreviewResult.Retry(retryAfter) }
            else -> body.contentType()?.let { "${it.type()}/${it.subtype()}" }.let { mimeType ->
                DocumentPreviewResult.File(repository.fileRepository.write(key, body.byteStream(), mimeType), mimeType)
            }
        }
    }
}
