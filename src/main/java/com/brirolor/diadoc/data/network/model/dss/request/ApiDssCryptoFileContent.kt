/*
 * Content of one file sent for signing: base64 content, shelf name, entity id and patched content
 * id.
 */
package com.brirolor.diadoc.data.network.model.dss.request

import com.google.gson.annotations.SerializedName

class ApiDssCryptoFileContent(

    @field:SerializedName("Content") private val contentBase64: String? = null,
    @field:SerializedName("NameOnShelf") private val nameOnShelf: String? = null,
    @field:SerializedName("EntityId") private val entityId: ApiDssCryptoEntityId? = null,
    @field:SerializedName("PatchedContentId") private val patchedContentId: String? = null

)
