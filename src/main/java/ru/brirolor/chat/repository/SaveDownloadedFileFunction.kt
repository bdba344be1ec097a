/*
 * Writes a downloaded attachment to the file that the chat file database assigns for this message
 * id and name. It then replaces the stored message's file path with that file's URI. The returned
 * Single emits the file only after the message is rewritten. A message whose messageFile is null
 * is written back still null, because the safe-call copy keeps null.
 */
package ru.brirolor.chat.repository

import io.reactivex.Single
import io.reactivex.functions.Function
import java.io.File
import okhttp3.ResponseBody

class SaveDownloadedFileFunction(
    private val chatRepository: ChatRepository,
    private val messageId: String,
    private val fileName: String
) : Function<ResponseBody, Single<File>> {
    override fun apply(responseBody: ResponseBody): Single<File> {
        val chatStorage = chatRepository.chatStorage
        // The whole body is loaded into memory, and writeBytes overwrites any earlier content of
        // the target file.
        val bytes = responseBody.bytes()
        val file = chatStorage.chatFileDatabase.createTargetFile(messageId, fileName)
        if (!file.exists()) {
            // createNewFile runs only when the file is absent, so an existing file is reused and
            // overwritten below.
            file.createNewFile()
        }
        file.writeBytes(bytes)
        // If the message is not stored, the Maybe is empty and flatMapSingle fails with
        // NoSuchElementException.
        return chatStorage.chatDatabase.messages.getMessage(messageId)
            .map { message ->
                chatStorage.chatDatabase.messages.writeMessage(
                    message.copy(messageFile = message.messageFile?.copy(path = file.toURI()))
                )
            }
            .flatMapSingle { Single.just(file) }
    }
}
