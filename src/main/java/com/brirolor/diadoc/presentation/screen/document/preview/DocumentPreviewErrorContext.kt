package com.brirolor.diadoc.presentation.screen.document.preview

import com.brirolor.diadoc.domain.model.document.DocumentKey
import java.io.Serializable

/**
 * The document whose print form could not be had.
 */
data class DocumentPreviewErrorContext(
    val documentKey: DocumentKey
) : Serializable
