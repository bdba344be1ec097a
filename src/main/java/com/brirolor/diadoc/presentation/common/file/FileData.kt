package com.brirolor.diadoc.presentation.common.file

import android.net.Uri

/**
 * A file the user picked: its display name (null when the provider gives none), size in bytes,
 * type, and where to read it.
 */
data class FileData(
    val name: String?,
    val sizeBytes: Long,
    val mimeType: FileMime,
    val uri: Uri
)
