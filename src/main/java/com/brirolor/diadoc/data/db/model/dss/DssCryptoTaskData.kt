/*
 * Holds one crypto task for a document within a box and message; both content fields may be null.
 */
package com.brirolor.diadoc.data.db.model.dss

import java.net.URI

data class DssCryptoTaskData(
    val id: String,
    val boxId: String,
    val messageId: String,
    val documentId: String,
    val source: DssCryptoTaskSourceData,
    val patchedContentId: String?,
    val contentUri: URI?
)
