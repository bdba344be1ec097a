/*
 * The success consumer for a DSS crypto request; it asks the creation screen to move to the DSS
 * step for the task in the response.
 */
package com.brirolor.diadoc.presentation.screen.document.create

import com.brirolor.diadoc.domain.model.dss.SignObjectType
import com.brirolor.diadoc.domain.model.dss.request.DssCryptoResponse
import com.brirolor.diadoc.features.document.creation.DocumentCreationContract
import com.brirolor.diadoc.presentation.screen.dss.DssCryptoContext

import io.reactivex.functions.Consumer

internal class NavigateToDssConsumer(private val store: DocumentCreationStore) : Consumer<DssCryptoResponse> {
    @Throws(java.lang.Exception::class)
    override fun accept(response: DssCryptoResponse) {
        // The response's task id is paired with the attachments object type and sent out as a side effect,
        // not stored as state.
        val context: DssCryptoContext =
            DssCryptoContext(response.taskId, SignObjectType.Attachments)
        // The effect is built inside a lambda that captures context, so it is created only when
        // the store invokes that lambda.
        store.setSideEffect { DocumentCreationContract.SideEffect.NavigateToDss(context) }
    }
}
