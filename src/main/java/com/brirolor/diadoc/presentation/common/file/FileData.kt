package com.brirolor.diadoc.presentation.common.file

import android.net.Uri

/**
 * A file picked by the user as its provider describes it: display name (if known), size and type.
 */
data class FileData(
    val name: String?,
    val sizeBytes: Long,
    val mimeType: FileMime,
    val uri: Uri
)
