/*
 * Bindable state of the history comment sheet: the comment text, fixed at construction, and a
 * closeDialog event that the fragment turns into dismissal.
 */
package com.brirolor.diadoc.presentation.screen.document.details.history

import com.brirolor.diadoc.presentation.base.BaseViewModel
import ru.brirolor.livedata.DialogLiveEvent
import ru.brirolor.livedata.ObservableString

class DocumentHistoryCommentViewModel(
    arguments: DocumentHistoryCommentFragment.Arguments
) : BaseViewModel() {

    @JvmField
    val comment = ObservableString(arguments.comment)

    /** Fires when the sheet is to close. */
    @JvmField
    val closeDialog = DialogLiveEvent()
}
