/*
 * Builds the sheet's bindable state once from the context, and the title and action list are not
 * changed afterwards. Closing goes through actionDialog, separately from sending the choice, so a
 * pick that should close the sheet must also call hide.
 */
package com.brirolor.diadoc.presentation.screen.document.create.action

import androidx.databinding.ObservableField
import com.brirolor.diadoc.presentation.base.BaseViewModel
import ru.brirolor.livedata.DialogLiveData
import ru.brirolor.livedata.ObservableString

/**
 * The action sheet of the creation screen: a title and the actions to choose from. A chosen action
 * goes out through [documentActionDispatcher] and the sheet closes.
 */
class DocumentCreationActionViewModel(
    context: DocumentCreationActionContext,
    @JvmField val documentActionDispatcher: CreationActionDispatcher
) : BaseViewModel() {

    @JvmField val title = ObservableString(context.title)
    @JvmField val actions = ObservableField<List<ActionItemViewModel>>(context.actions)
    @JvmField val actionDialog = ActionDialog()

    /** Asks the sheet to close; the sheet observes it. */
    class ActionDialog : DialogLiveData<Unit>() {
        fun hide() {
            // Unit carries no data; posting a value is itself the close signal.
            value = Unit
        }
    }
}
