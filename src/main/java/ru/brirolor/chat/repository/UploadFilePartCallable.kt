/*
 * Builds the multipart form part for a file attached to a new chat message. It reads the file at
 * path through the app's content resolver and wraps the bytes with the MIME type. When the name
 * fails AVAILABLE_FILE_PATTERN, it names the part after the message id instead. As a Callable it
 * does nothing until called, so the blocking read runs on whichever thread the caller invokes it
 * from.
 */
package ru.brirolor.chat.repository

import android.net.Uri
import java.util.concurrent.Callable
import ru.brirolor.chat.extensions.getFileExtension
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import ru.brirolor.chat.entity.ChatMessageFileMime

class UploadFilePartCallable(
    private val mime: ChatMessageFileMime,
    private val chatRepository: ChatRepository,
    private val path: Uri,
    private val newMessageId: String,
    private val name: String
) : Callable<MultipartBody.Part> {
    override fun call(): MultipartBody.Part {
        // parse returns null for an unparseable type, and the body is then created without a
        // content type.
        val mediaType = MediaType.parse(mime.type)
        // The whole file is read into memory. A null stream from the resolver becomes an
        // exception, so the upload fails.
        val bytes = chatRepository.context.contentResolver.openInputStream(path)?.readBytes()
            ?: throw Exception("Path: $path returns null outputStream")
        val body = RequestBody.create(mediaType, bytes)
        var fileName = name
        // Names with unsupported characters are replaced by the message id, keeping the extension
        if (!ChatRepository.AVAILABLE_FILE_PATTERN.matches(name)) {
            val extension = name.getFileExtension()
            // For example, "photo (1).jpg" becomes "<newMessageId>.jpg". A name with no extension
            // becomes just the id.
            fileName = if (extension.isNotEmpty()) "$newMessageId.$extension" else newMessageId
        }
        // The form field is named "file". This part is what SendFilePartFunction hands to
        // sendFile.
        return MultipartBody.Part.createFormData("file", fileName, body)
    }
}
