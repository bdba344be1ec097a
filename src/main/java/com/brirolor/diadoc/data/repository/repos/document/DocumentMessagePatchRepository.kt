/*
 * Posts a message patch to the server with an idempotency key and returns the server's patch,
 * subscribed on the IO scheduler.
 */
package com.brirolor.diadoc.data.repository.repos.document

import ru.brirolor.core.extensions.subscribeOnIo
import com.brirolor.diadoc.data.network.model.message.patch.ApiMessagePatch
import com.brirolor.diadoc.data.network.model.message.patch.ApiMessagePatchToPost
import com.brirolor.diadoc.data.network.service.ServiceApi
import com.brirolor.diadoc.data.repository.mapper.MessagePatchCreator
import io.reactivex.Single
import java.util.UUID

class DocumentMessagePatchRepository(
    private val serviceApi: ServiceApi,
    val documentContentFileRepository: DocumentContentFileRepository,
    val messagePatchCreator: MessagePatchCreator,
) {

    fun postMessagePatchInternal(apiMessagePatchToPost: ApiMessagePatchToPost): Single<ApiMessagePatch> {
        // The key is created once per method call. Resubscribing the returned Single, for example
        // on retry, sends the same key, while a second call sends a new one.
        val idempotencyKey = UUID.randomUUID().toString()
        return serviceApi.postMessagePatch(idempotencyKey, apiMessagePatchToPost).subscribeOnIo()
    }
}
