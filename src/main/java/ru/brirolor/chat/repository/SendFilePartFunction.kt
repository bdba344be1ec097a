/*
 * Adapts the HTTP upload into a step that maps each multipart part to a CompletableSource. The
 * part usually comes from UploadFilePartCallable, and the issue and message ids are fixed at
 * construction.
 */
package ru.brirolor.chat.repository

import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import okhttp3.MultipartBody

class SendFilePartFunction(
    private val chatRepository: ChatRepository,
    private val issueId: String,
    private val newMessageId: String
) : Function<MultipartBody.Part, CompletableSource> {
    override fun apply(multipart: MultipartBody.Part): CompletableSource {
        // Uploads under the issue and the new message's id, returning the API result unchanged.
        return chatRepository.chatHttpApi.sendFile(issueId, newMessageId, multipart)
    }
}
