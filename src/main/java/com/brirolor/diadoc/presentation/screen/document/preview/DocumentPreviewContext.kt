package com.brirolor.diadoc.presentation.screen.document.preview

import com.brirolor.diadoc.domain.model.document.DocumentKey
import java.io.Serializable
import java.net.URI

/**
 * The print form to show: the document it belongs to, and the downloaded file with its MIME type.
 */
data class DocumentPreviewContext(
    val documentKey: DocumentKey,
    val filePath: URI,
    val fileMimeType: String
) : Serializable
