package com.brirolor.diadoc.data.network.model.message.post

import com.google.gson.annotations.SerializedName

/**
 * Тело для отправки документа
 * @property fromBoxId Идентификатор ящика отправителя
 * @property toBoxId Идентификатор ящика получателя
 * @property fromDepartmentId Идентификатор подразделения отправителя
 * @property toDepartmentId Идентификатор подразделения получателя
 * @property isInternal Признак того, что документ внутренний
 * @property attachments Список с прикреплениями
 * @property delaySend Признак отложенной отправки
 */
data class ApiMessageToPost(
    @SerializedName("FromBoxId")
    val fromBoxId: String,
    @SerializedName("ToBoxId")
    val toBoxId: String?,
    @SerializedName("FromDepartmentId")
    val fromDepartmentId: String?,
    @SerializedName("ToDepartmentId")
    val toDepartmentId: String?,
    @SerializedName("IsInternal")
    val isInternal: Boolean,
    @SerializedName("DocumentAttachments")
    val attachments: List<ApiDocumentAttachment>,
    @SerializedName("DelaySend")
    val delaySend: Boolean
)
