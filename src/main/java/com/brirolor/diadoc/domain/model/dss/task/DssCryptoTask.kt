/*
 * Identifies a crypto task's document by box, message and document ids, plus a content URI;
 * patchedContentId may be null.
 */
package com.brirolor.diadoc.domain.model.dss.task

import java.net.URI

data class DssCryptoTask(
    val id: String,
    val boxId: String,
    val messageId: String,
    val documentId: String,
    val source: Int,
    val patchedContentId: String?,
    val contentUri: URI
)
