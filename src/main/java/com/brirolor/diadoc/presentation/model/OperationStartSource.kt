/*
 * Each subclass carries the document key, the certificate thumbprint and the source code. Content
 * adds the bytes to sign, and PatchedContent adds the id of the prepared content.
 */
package com.brirolor.diadoc.presentation.model

import com.brirolor.diadoc.domain.model.document.DocumentKey

/**
 * What a DSS signing operation signs for a document: bytes made on the device or by the server
 * ([Content]), the document as the server holds it ([Document]) or content the server prepared
 * for signing ([PatchedContent]). [source] is the code of the signing that started it as
 * DssCryptoTaskCallable stores it: 1 rejection, 2 formal, 3 informal, 4 approving signing.
 */
sealed class OperationStartSource {
    abstract val key: DocumentKey
    abstract val certificateThumbprint: String
    abstract val source: Int

    /**
     * The array is held as given, and the class has only identity equality, so two Content objects
     * with the same bytes are not equal.
     */
    class Content(
        val content: ByteArray,
        override val key: DocumentKey,
        override val certificateThumbprint: String,
        override val source: Int
    ) : OperationStartSource()

    class Document(
        override val key: DocumentKey,
        override val certificateThumbprint: String,
        override val source: Int
    ) : OperationStartSource()

    /** Prepared content is made for a formal signing only. */
    class PatchedContent(
        val patchedContentId: String,
        override val key: DocumentKey,
        override val certificateThumbprint: String
    ) : OperationStartSource() {
        /**
         * Fixed to 2, the formal-signing code, since this constructor takes no source.
         */
        override val source: Int get() = 2
    }
}
