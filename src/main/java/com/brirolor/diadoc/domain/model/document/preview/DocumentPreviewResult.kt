/*
 * One preview fetch outcome: a file whose path and MIME type may be null, a retry delay in
 * seconds, or a failure.
 */
package com.brirolor.diadoc.domain.model.document.preview

import java.net.URI

sealed class DocumentPreviewResult {
    class File(val path: URI?, val mimeType: String?) : DocumentPreviewResult()
    class Retry(val retryAfterSeconds: Long) : DocumentPreviewResult()
    class Error(val cause: Throwable?) : DocumentPreviewResult()
}
