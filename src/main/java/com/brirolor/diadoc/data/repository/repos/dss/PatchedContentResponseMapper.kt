/*
 * Turns the server's answer to a DSS crypto request into a domain DssCryptoResponse and attaches
 * the patched-content id the caller already holds.
 */
package com.brirolor.diadoc.data.repository.repos.dss

import com.brirolor.diadoc.data.network.model.dss.request.ApiDssCryptoResponse
import com.brirolor.diadoc.domain.model.dss.request.DssCryptoResponse

import io.reactivex.functions.Function

/**
 * Pairs the taskId from the response with the patchedContentId captured when this was constructed.
 */
class PatchedContentResponseMapper(
    val patchedContentId: String
) : Function<ApiDssCryptoResponse, DssCryptoResponse> {

    override fun apply(response: ApiDssCryptoResponse): DssCryptoResponse {
        // A missing taskId becomes the empty string, so this field never makes the mapping fail.
        return DssCryptoResponse(response.taskId.orEmpty(), patchedContentId)
    }
}
