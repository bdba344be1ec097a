/*
 * Copies the content behind a Uri into a file that chatFileDatabase creates for the new message id
 * and name. It then builds a file message pointing at that copy, writes it to the database and
 * returns it.
 */
package ru.brirolor.chat.repository

import android.net.Uri

import java.io.FileOutputStream
import java.io.IOException
import java.util.Date
import java.util.concurrent.Callable

import kotlin.io.copyTo

import ru.brirolor.chat.entity.ChatMessage
import ru.brirolor.chat.entity.ChatMessageFile
import ru.brirolor.chat.entity.ChatMessageFileMime
import ru.brirolor.chat.extensions.ByteUnit

/**
 * Callable to create file and message
 */
internal class CopyFileMessageCallable(
    private val storage: ChatStorage,
    private val newMessageId: String,
    private val name: String,
    private val path: Uri,
    private val userId: String,
    private val issueId: String,
    private val mime: ChatMessageFileMime
) : Callable<Any> {

    @Throws(IOException::class)
    override fun call(): Any {
        val chatFileDatabase = storage.chatFileDatabase

        // When the resolver yields no stream, nothing is copied, yet the message is still built
        // with the size of whatever createTargetFile left; use closes the input stream either way.
        val file = chatFileDatabase.context.contentResolver
            .openInputStream(path)
            .use { from ->
                chatFileDatabase.createTargetFile(newMessageId, name).also { target ->
                    if (from != null) {
                        // FileOutputStream truncates the target, so a file left under the same id
                        // and name is overwritten; an IOException stops the call before any
                        // message is written.
                        FileOutputStream(target).use {
                            from.copyTo(it)
                        }
                    }
                }
            }

        // Size is the length of the copied file; the two timestamps come from separate nanoTime
        // calls and may differ.
        val message = ChatMessage(
            newMessageId,
            Date(),
            "",
            "",
            userId,
            issueId,
            true,
            false,
            ChatMessageFile(file.toURI(), name, ByteUnit(file.length()), mime),
            null,
            null,
            System.nanoTime(),
            System.nanoTime()
        )

        storage.chatDatabase.messages.writeMessage(message)
        return message
    }
}
