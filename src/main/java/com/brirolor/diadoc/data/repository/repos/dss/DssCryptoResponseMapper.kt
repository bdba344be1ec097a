/*
 * As an object with no state, one instance serves every stream; a missing taskId turns into an
 * empty string instead of null.
 */
package com.brirolor.diadoc.data.repository.repos.dss

import com.brirolor.diadoc.data.network.model.dss.request.ApiDssCryptoResponse
import com.brirolor.diadoc.domain.model.dss.request.DssCryptoResponse

import io.reactivex.functions.Function

/**
 * Like PatchedContentResponseMapper but without a patched content id, so only the taskId from the
 * response is kept.
 */
object DssCryptoResponseMapper : Function<ApiDssCryptoResponse, DssCryptoResponse> {

    override fun apply(response: ApiDssCryptoResponse): DssCryptoResponse {
        return DssCryptoResponse(response.taskId.orEmpty())
    }
}
