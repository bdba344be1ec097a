/*
 * Duplicates an OkHttp response body so it can be read without consuming the original.
 */
package ru.brirolor.auth.extensions

import java.io.IOException

import okhttp3.ResponseBody

import okio.Buffer

@Throws(IOException::class)
fun ResponseBody.copy(): ResponseBody {
    // request(Long.MAX_VALUE) buffers the whole body, and clone copies that buffer, so the
    // original body's bytes stay available to its own reader.
    val buffer = source().apply { request(Long.MAX_VALUE) }.buffer().clone()

    val bufferCopy = if (buffer.size > Long.MAX_VALUE) {
        val result = Buffer().apply { write(buffer, Long.MAX_VALUE) }
        buffer.clear()
        result
    } else buffer

    return ResponseBody.create(contentType(), bufferCopy.size, bufferCopy)
}
