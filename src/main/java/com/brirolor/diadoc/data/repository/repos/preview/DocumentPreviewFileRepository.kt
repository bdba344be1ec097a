/*
 * Saves a downloaded print form under the app's cache directory and returns the file's URI. The
 * name comes from the document key, so writing the same document again replaces the earlier file
 * rather than adding one.
 */
package com.brirolor.diadoc.data.repository.repos.preview

import android.app.Application
import android.webkit.MimeTypeMap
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

    /**
     * Writes [content] over the document's preview file and returns the file's URI. The file is
     * named with the extension of [mimeType], by which the file provider tells other apps its type.
     */
    fun write(key: DocumentKey, content: InputStream, mimeType: String?): URI {
        // Every preview lives in one "previews" subfolder of the cache directory.
        val folder = File(context.cacheDir, "previews")
        // mkdirs creates the folder on first use and leaves an existing one as it is.
        folder.mkdirs()
        // For example, "application/pdf" gives ".pdf"; when MimeTypeMap knows no extension, the
        // name gets none.
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)?.let { ".$it" }.orEmpty()
        // For example, box "b", message "m" and document "d" with a PDF give "b_m_d.pdf".
        val file = File(folder, "${key.boxId}_${key.messageId}_${key.documentId}$extension")
        // Both streams are closed whether copying ends or fails, so this method takes ownership of
        // content. The output stream starts the file empty, which drops any older bytes.
        content.use { input -> file.outputStream().use { input.copyTo(it) } }
        return file.toURI()
    }
}
