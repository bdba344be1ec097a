/*
 * Holds two behaviours chosen by classId, and the types of first and second depend on that choice.
 * With 0, a file message is pointed at the local File in first and written through the ChatStorage
 * in second. Any other id fetches the document keyed by second from the interactor in first, using
 * RequestStrategy.REMOTE.
 */
package ru.brirolor.chat.repository

import com.brirolor.diadoc.domain.interactor.DocumentResolveInteractor
import com.brirolor.diadoc.domain.interactor.RequestStrategy
import com.brirolor.diadoc.domain.model.document.DocumentKey

import io.reactivex.functions.Function

import java.io.File

import ru.brirolor.chat.entity.ChatMessage
import ru.brirolor.chat.entity.ChatMessageFile

internal class ChatStorageFunction(
    private val first: Any,
    private val second: Any,
    private val classId: Int,
) : Function<Any, Any> {

    override fun apply(data: Any) = when (classId) {
        0 -> (data as ChatMessage).let { fileMessage ->
            fileMessage.copy(
                messageFile = fileMessage.messageFile?.run {
                    // Only the URI changes, while name, size and mime are kept; a message without
                    // a file is written unchanged.
                    ChatMessageFile(
                        (first as File).toURI(),
                        name,
                        size,
                        mime
                    )
                })
        }.let { message ->
            (second as ChatStorage).chatDatabase.messages.writeMessage(message = message)
            Unit
        }
        else -> (first as DocumentResolveInteractor).documentInteractor.getDocument(
            second as DocumentKey,
            RequestStrategy.REMOTE
        )
    }
}
