/*
 * Reads invariantValue as an OffsetDateTime, a type Gson has no built-in adapter for.
 */
package com.brirolor.diadoc.data.network.model.documents.document.meta

import com.google.gson.annotations.SerializedName
import org.threeten.bp.OffsetDateTime

class ApiDocumentMetaDate {

    @SerializedName("invariantValue")
    val value: OffsetDateTime? = null
}
