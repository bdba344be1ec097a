/*
 * Reads the whole local file that a URI points to into one byte array.
 */
package com.brirolor.diadoc.data.repository.repos.document

import android.app.Application
import java.io.File
import java.net.URI

class DocumentContentFileRepository(val context: Application) {
    fun readFile(uri: URI): ByteArray {

        // java.io.File accepts only an absolute, hierarchical URI with the "file" scheme and
        // throws IllegalArgumentException for any other URI.
        return File(uri).readBytes()
    }
}
