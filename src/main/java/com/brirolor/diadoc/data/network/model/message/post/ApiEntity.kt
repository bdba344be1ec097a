package com.brirolor.diadoc.data.network.model.message.post

import com.google.gson.annotations.SerializedName

/**
 * Объект с информацией о типе вложения и его идентификаторе
 * @property entityId Идентификатор вложения
 * @property attachmentType Тип вложения.
 */
data class ApiEntity(
    @SerializedName("EntityId")
    val entityId: String,
    @SerializedName("AttachmentType")
    val attachmentType: String
)
