/*
 * shelfName is derived from id and extension each time it is read, as "<id>.pdf", or as the bare
 * id when there is no extension. Since id is fixed at creation, renaming the attachment never
 * changes its shelf name.
 */
package com.brirolor.diadoc.presentation.model

import android.net.Uri
import com.brirolor.diadoc.presentation.common.file.FileMime
import java.util.UUID

/**
 * A file the user attached to a new document. The name, comment and the recipient-signature flag
 * may be edited before sending. The file goes to the server's shelf under [shelfName], by which the
 * signing and the message then refer to it.
 */
class Attachment(
    var name: String,
    val extension: String,
    val uri: Uri,
    val mime: FileMime?,
    val size: Long,
    val id: String = UUID.randomUUID().toString()
) {
    var comment: String = ""
    var needRecipientSignature: Boolean = false

    val shelfName: String get() = if (extension.isEmpty()) id else "$id.$extension"
}
