/*
 * Three nullable Long timestamps for creation, delivery and sending; a missing key stays null, not
 * 0.
 */
package com.brirolor.diadoc.data.network.model.documents.document

import com.google.gson.annotations.SerializedName

class ApiDocumentTimestamps {
    @SerializedName("createdAt")
    val createdAt: Long? = null

    @SerializedName("deliveredAt")
    val deliveredAt: Long? = null

    @SerializedName("sentAt")
    val sentAt: Long? = null
}
