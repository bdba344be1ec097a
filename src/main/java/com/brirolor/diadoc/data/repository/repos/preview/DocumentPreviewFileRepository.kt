package com.brirolor.diadoc.data.repository.repos.preview

import android.app.Application
import com.brirolor.diadoc.domain.model.document.DocumentKey
import java.io.File
import java.io.InputStream
import java.net.URI

/**
 * Keeps document print forms as files in the app's cache, one per document.
 */
class DocumentPreviewFileRepository(
    val context: Application
) {

    /** Writes [content] over the document's preview file and returns the file's URI. */
    fun write(key: DocumentKey, content: InputStream): URI {
        val folder = File(context.cacheDir, "previews")
        folder.mkdirs()
        val file = File(folder, "${key.boxId}_${key.messageId}_${key.documentId}")
        content.use { input -> file.outputStream().use { input.copyTo(it) } }
        return file.toURI()
    }
}
