/*
 * Encodes raw document content bytes as a Base64 string using Android's default flags.
 */
package com.brirolor.diadoc.data.network.mapper.common

import android.util.Base64

class DocumentContentMapper {

    fun map(content: ByteArray): String {
        val base64 =Base64.encodeToString(content,Base64.DEFAULT)

        return base64
    }
}
