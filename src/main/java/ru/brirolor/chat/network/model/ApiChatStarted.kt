package ru.brirolor.chat.network.model

import com.google.gson.annotations.SerializedName

/**
 * Событие старта чата
 *
 * @property issueId идентификатор обращения
 * @property topicName текущий топик
 * @property messages сообщения от техподдержки
 * @property closedIssues идентификаторы закрытых обращений
 */
internal data class ApiChatStarted(
    @SerializedName("issueId")
    val issueId: String?,
    @SerializedName("topicName")
    val topicName: String?,
    @SerializedName("messages")
    val messages: List<ApiChatMessage>,
    @SerializedName("closedIssue")
    val closedIssues: List<String>
)
