/*
 * Converts API chat records into domain chat messages and users. mapChatMessages keeps only
 * displayable records, folds the latest edit record into each original, then maps in two passes.
 * The first pass, with empty lookups and merged with the supplied file messages, builds an
 * id-keyed message map. The second pass uses that map and the users from TechnicianConnected
 * records to fill reply text, original dates and cached file data. Both single-record mappers
 * throw IllegalStateException for record types they do not handle.
 */
package ru.brirolor.chat.network.mapper

import ru.brirolor.chat.entity.ChatMessage
import ru.brirolor.chat.entity.ChatMessageEdit
import ru.brirolor.chat.entity.ChatMessageFile
import ru.brirolor.chat.entity.ChatMessageFileMime
import ru.brirolor.chat.entity.ChatMessageInfo
import ru.brirolor.chat.entity.ChatMessageReply
import ru.brirolor.chat.entity.ChatUser
import ru.brirolor.chat.extensions.ByteUnit
import ru.brirolor.chat.extensions.getFileExtension
import ru.brirolor.chat.interactor.ChatDateProvider
import ru.brirolor.chat.network.model.ApiChatMessage
import ru.brirolor.chat.network.model.ApiChatMessageType

internal class ChatMapper(
    val chatDateProvider: ChatDateProvider
) {

    fun mapChatMessage(
        message: ApiChatMessage,
        currentUserId: String?,
        users: Map<String, ChatUser>,
        messages: Map<String, ChatMessage>
    ): ChatMessage {
        // Group 2 holds the message types that can be shown as chat messages
        if (message.messageType?.group != ChatMessageInfo.TYPE_INPUT) {
            throw IllegalStateException("Wrong message type to create message: ${message.messageType}")
        }

        val messageContent = message.content
        // For an edit record this finds the original message, so the original's date is kept
        // instead of the edit's creation date.
        val editedMessage = messages[messageContent?.editMessageId]

        // The id falls back from editMessageId to the record's own id, so an edit of "m1" sent as
        // "m2" maps to id "m1" and replaces the original.
        return ChatMessage(
            id = message.content?.editMessageId
                ?: message.id,
            date = editedMessage?.date
                ?: message.creationDate,
            text = message.content?.newContent
                ?: message.content?.content
                ?: "",
            user = users[message.authorId]?.name ?: "",
            userId = message.authorId ?: "",
            issueId = message.issueId ?: "",
            isPersonal = message.authorId == currentUserId && message.messageType in listOf(
                ApiChatMessageType.UserMessage, ApiChatMessageType.UserFile,
                ApiChatMessageType.UserEditedMessage, ApiChatMessageType.UserRepliedMessage
            ),
            isDelivered = true,
            messageFile = if (messageContent == null) {
                null
            } else {
                // This is looked up by the record's own id, so a locally known file's path, name
                // and mime take precedence over the server's values.
                val fileMessage = messages[message.id]
                val fileLink = messageContent.fileLink
                if (fileLink.isNullOrEmpty()) {
                    null
                } else {
                    // When no local mime exists, the link's extension is stripped of leading dots
                    // and lowercased before matching, so ".PDF" is matched as "pdf". Unmatched
                    // extensions become ApplicationBinary.
                    ChatMessageFile(
                        path = fileMessage?.messageFile?.path,
                        name = fileMessage?.messageFile?.name
                            ?: messageContent.fileName
                            ?: "",
                        size = ByteUnit(messageContent.fileSize ?: 0L),
                        mime = fileMessage?.messageFile?.mime
                            ?: fileLink.getFileExtension()
                                .trimStart('.')
                                .lowercase()
                                .let { extension ->
                                    ChatMessageFileMime.values().firstOrNull { extension in it.extensions }
                                }
                                ?: ChatMessageFileMime.ApplicationBinary
                    )
                }
            },
            messageEdit = if (messageContent == null || messageContent.editMessageId == null) {
                null
            } else {
                // The edit is recorded only when the content carries a target id. The new id is
                // this record's own id.
                ChatMessageEdit(
                    newMessageId = message.id,
                    editedMessageId = messageContent.editMessageId,
                    messageText = messageContent.newContent ?: ""
                )
            },
            messageReply = messageContent?.repliedToId?.let {
                // If the replied-to message is not in the lookup, user and text fall back to empty
                // strings.
                ChatMessageReply(
                    messageId = it,
                    messageUser = messages[it]?.user ?: "",
                    messageText = messages[it]?.text ?: ""
                )
            },
            creationTime = System.nanoTime(),
            deliverAttemptTime = 0L
        )
    }

    fun mapChatMessages(
        source: List<ApiChatMessage>, userId: String?,
        fileMessages: List<ChatMessage>
    ): List<ChatMessage> {
        // The true key collects edit records, whether from users or technicians. The false key
        // collects all other displayable records.
        val messages = source
            .filter { it.messageType?.group == ChatMessageInfo.TYPE_INPUT }
            .groupBy {
                it.messageType == ApiChatMessageType.UserEditedMessage ||
                        it.messageType == ApiChatMessageType.TechnicianEditedMessage
            }
        // Despite its name, this holds the non-edit records, the originals that edits may target.
        val editedMessages = messages[false] ?: emptyList()
        val replacementMessages = messages[true] ?: emptyList()

        // Sorting by creationDate before associateBy makes the last, newest edit win for each
        // target. With edits at t1 and t3 for "m1", the one from t3 is kept.
        val region = replacementMessages
            .sortedBy { it.creationDate }
            .associateBy { it.content?.editMessageId }

        // Applies the latest edition to each message, keeping one message per id
        val flattenedMessages = editedMessages
            .map {
                // Copying the edit's editMessageId into the original makes mapChatMessage keep the
                // original's id and use newContent as text.
                val messageReplacement = region[it.id]
                if (messageReplacement != null) {
                    it.copy(
                        content = it.content?.copy(
                            newContent = messageReplacement.content?.newContent,
                            editMessageId = messageReplacement.content?.editMessageId
                        )
                    )
                } else it
            }
            .associateBy { it.id }
            .values
            .toList()

        val combinedContent = mapChatUsers(source).associateBy { it.id }

        // Fileless first pass: with empty user and message maps, these entries carry empty user
        // names. The fileMessages come later in the sequence, so they replace computed entries
        // with the same id.
        val combinedMessages = sequenceOf(
            flattenedMessages.asSequence()
                .map {
                    mapChatMessage(it, userId, mapOf(), mapOf())
                },
            fileMessages.asSequence()
        ).flatten().associateBy { it.id }

        // Second pass: each message is remapped with the user and message lookups so replies,
        // dates and file data resolve.
        return flattenedMessages.asSequence()
            .map {
                mapChatMessage(it, userId, combinedContent, combinedMessages)
            }
            .toList()
    }

    fun mapChatUser(
        source: ApiChatMessage
    ): ChatUser {
        // Only technician-connected records carry user data in their content. Other types are
        // rejected.
        if (source.messageType != ApiChatMessageType.TechnicianConnected) {
            throw IllegalStateException("Wrong message type to create user: ${source.messageType}")
        }

        return ChatUser(
            id = source.content?.id ?: "",
            name = source.content?.name ?: ""
        )
    }

    fun mapChatUsers(
        source: List<ApiChatMessage>
    ): List<ChatUser> {
        // Filtering first guarantees mapChatUser never throws here.
        return source
            .asSequence()
            .filter { it.messageType == ApiChatMessageType.TechnicianConnected }
            .map { mapChatUser(it) }
            .toList()
    }
}
