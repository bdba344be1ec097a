/*
 * Holds the preparing and downloading flags and the download progress for a document preview.
 */
package com.brirolor.diadoc.features.document.details

data class DocumentDetailsPreviewState(
    val isPreparing: Boolean = false,
    val isDownloading: Boolean = false,
    val downloadingProgress: Float = 0f
) {
    /**
     * Clears both flags but keeps downloadingProgress at its current value.
     */
    fun setDefault(): DocumentDetailsPreviewState =
        copy(isPreparing = false, isDownloading = false)
}
