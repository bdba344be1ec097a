/*
 * use closes the response body after bytes() has read all of it, also when the read throws, which
 * releases the connection.
 */
package com.brirolor.diadoc.data.repository.repos.document

import io.reactivex.functions.Function
import okhttp3.ResponseBody

/**
 * The signature-rejection XML the server generated, as the bytes to sign.
 */
class DocumentSigningRepositoryRejectionXmlMapper(
    private val repository: DocumentSigningRepository
) : Function<ResponseBody, ByteArray> {

    override fun apply(body: ResponseBody): ByteArray = body.use { it.bytes() }
}
