/*
 * Gson request model naming one document by its message id and entity id, both non-null.
 */
package com.brirolor.diadoc.data.network.model.dss.prepare.request

import com.google.gson.annotations.SerializedName

class ApiDocumentId(

    @field:SerializedName("MessageId") private val messageId: String,
    @field:SerializedName("EntityId") private val entityId: String

)
