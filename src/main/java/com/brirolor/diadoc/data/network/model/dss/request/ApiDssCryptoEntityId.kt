/*
 * Identifies a signed entity by message and entity id; the property named documentId is serialized
 * under the EntityId key.
 */
package com.brirolor.diadoc.data.network.model.dss.request

import com.google.gson.annotations.SerializedName

class ApiDssCryptoEntityId(

    @field:SerializedName("MessageId") private val messageId: String?,

    @field:SerializedName("EntityId") private val documentId: String?

)
