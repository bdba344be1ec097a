/*
 * bytes() reads the whole body into memory, and use closes the body afterwards whether the read
 * succeeds or throws.
 */
package com.brirolor.diadoc.data.repository.repos.document

import io.reactivex.functions.Function
import okhttp3.ResponseBody

/**
 * The recipient title the server generated from the title XML, as the bytes to sign.
 */
class DocumentTitleContentMapper(
    private val repository: DocumentSigningRepository
) : Function<ResponseBody, ByteArray> {

    override fun apply(body: ResponseBody): ByteArray = body.use { it.bytes() }
}
