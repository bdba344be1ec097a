package com.brirolor.diadoc.data.network.model.message.post

import com.google.gson.annotations.SerializedName

/**
 * Ответ на отправку документа
 * @property messageId Идентификатор сообщения
 * @property entities Список с информацией о вложении
 */
data class ApiMessagePostResponse(
    @SerializedName("MessageId")
    val messageId: String,
    @SerializedName("Entities")
    val entities: List<ApiEntity>? = null
)
