/*
 * Reducer that in one State copy clears isDocumentUploading, hides the upload error dialog, and
 * rebuilds the too-large-file dialog info in its hidden form.
 */
package com.brirolor.diadoc.presentation.screen.document.create

import com.brirolor.diadoc.features.document.creation.DocumentCreationContract.State
import com.brirolor.diadoc.features.document.creation.UploadTooLargeFileErrorDialogInfo

internal object ResetUploadTooLargeDialog : (State) -> State {
    override fun invoke(
        state: State
    ) = with(state.uploadTooLargeFileErrorDialogInfo) {
        state.copy(
            isDocumentUploading = false,
            showUploadErrorDialog = false,
            uploadTooLargeFileErrorDialogInfo = UploadTooLargeFileErrorDialogInfo(
                isShow = false,
                fileName = fileName
            )
        )
    }
}
