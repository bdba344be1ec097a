/*
 * Posts message patches to the server through the service API and returns the server's resulting
 * patch as a Single wrapped with subscribeOnIo.
 */
package com.brirolor.diadoc.data.repository.repos.message

import ru.brirolor.core.extensions.subscribeOnIo
import androidx.fragment.R

import com.brirolor.diadoc.data.network.mapper.message.MessageToPostMapper
import com.brirolor.diadoc.data.network.model.message.patch.ApiMessagePatch
import com.brirolor.diadoc.data.network.model.message.patch.ApiMessagePatchToPost
import com.brirolor.diadoc.data.network.service.ServiceApi

import io.reactivex.Single

import java.util.UUID

class MessageRepository(
    val serviceApi: ServiceApi,
    val messageMapper: MessageToPostMapper
) {

    fun postMessagePatch(
        apiMessagePatchToPost: ApiMessagePatchToPost
    ): Single<ApiMessagePatch> {
        // The id is generated once per call, so resubscribing the returned Single resends the same
        // request id, while each new call gets a fresh one.
        val requestId = UUID.randomUUID().toString()
        return serviceApi.postMessagePatch(requestId, apiMessagePatchToPost).subscribeOnIo()
    }
}
