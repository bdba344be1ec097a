/*
 * Reducer that shows the too-large-file dialog, taking the file name from the throwable given at
 * construction. All other State fields are copied over unchanged.
 */
package com.brirolor.diadoc.presentation.screen.document.create

import com.brirolor.diadoc.domain.model.common.file.TooLargeFileUploadException
import com.brirolor.diadoc.features.document.creation.DocumentCreationContract.State
import com.brirolor.diadoc.features.document.creation.UploadTooLargeFileErrorDialogInfo

internal class UploadTooLargeDialog(
    private val throwable: Throwable
) : (State) -> State {
    /**
     * The throwable must be a TooLargeFileUploadException. The cast runs on every invoke, so any
     * other Throwable throws ClassCastException when the reducer is applied, not when it is built.
     */
    override fun invoke(
        state: State
    ) = state.copy(
        uploadTooLargeFileErrorDialogInfo = UploadTooLargeFileErrorDialogInfo(
            isShow = true,
            fileName = (throwable as TooLargeFileUploadException).filename
        )
    )
}
