/*
 * Preview states running from idle through loading to either a completed file or an error.
 */
package com.brirolor.diadoc.domain.model.document.preview

import java.net.URI

sealed class DocumentPreviewState {
    object Idle : DocumentPreviewState()
    class Error(val cause: Throwable) : DocumentPreviewState()
    open class Loading(val percents: Int) : DocumentPreviewState()
    /**
     * Loaded is a Loading fixed at 100 percent, so any check for Loading also matches it.
     */
    object Loaded : Loading(100)
    class Completed(val path: URI, val mimeType: String) : DocumentPreviewState()
}
