/*
 * Holds visibility and file name for the too-large upload error dialog; the defaults mean hidden
 * with no name.
 */
package com.brirolor.diadoc.features.document.creation

data class UploadTooLargeFileErrorDialogInfo(
    val isShow: Boolean = false,
    val fileName: String = ""
)
