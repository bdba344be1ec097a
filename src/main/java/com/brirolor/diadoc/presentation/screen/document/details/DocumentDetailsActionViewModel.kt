/*
 * Holds a bindable title and list of action items for an action dialog, and init sets both to
 * null.
 */
package com.brirolor.diadoc.presentation.screen.document.details

import androidx.databinding.ObservableField
import com.brirolor.diadoc.presentation.base.BaseViewModel
import ru.brirolor.livedata.DialogLiveEvent
import ru.brirolor.livedata.ObservableString

class DocumentDetailsActionViewModel(
    context: DocumentDetailsActionContext,
    val documentActionDispatcher: DocumentActionDispatcher,
) : BaseViewModel() {

    @JvmField
    val title = ObservableString()
    @JvmField
    val actions = ObservableField<List<DocumentDetailsActionContextItem>>()

    init {
        DialogLiveEvent()
        title.set(null)
        actions.set(null)
    }
}
