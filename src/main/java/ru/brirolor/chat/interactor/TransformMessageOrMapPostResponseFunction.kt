/*
 * Combines two RxJava mappings behind one Function: turning a stored chat message into its display
 * form, or reducing a post response to its message id and attachment entity ids. classId picks the
 * branch. target is read only in the chat branch.
 */
package ru.brirolor.chat.interactor

import com.brirolor.diadoc.data.network.model.message.post.ApiMessagePostResponse
import com.brirolor.diadoc.domain.model.message.MessagePostResponse
import io.reactivex.functions.Function
import ru.brirolor.chat.entity.ChatMessage

/** Shared mapping function; [classId] selects the mapping applied with [target]. */
class TransformMessageOrMapPostResponseFunction(
    val target: Any,
    val classId: Int
) : Function<Any, Any> {

    /**
     * classId 0 transforms one ChatMessage, and any other value maps a post response. Mismatched
     * input fails the cast.
     */
    override fun apply(input: Any): Any {
        when (classId) {
            0 -> {
                val transformer = target as ChatTransformer
                val chatMessage = input as ChatMessage
                // nanoTime is read on each call, so every emitted message gets its own reading.
                return transformer.transform(chatMessage, System.nanoTime())
            }
            else -> {
                val response = input as ApiMessagePostResponse
                // Keeps ids of "Nonformalized" entities in order. Null entities gives an empty
                // list.
                val entityIds = response.entities
                    ?.filter { it.attachmentType == "Nonformalized" }
                    ?.map { it.entityId }
                    ?: emptyList()
                // For example, entities Nonformalized(a), other(b), Nonformalized(c) give [a, c],
                // and the message id passes through unchanged.
                return MessagePostResponse(response.messageId, entityIds)
            }
        }
    }
}
