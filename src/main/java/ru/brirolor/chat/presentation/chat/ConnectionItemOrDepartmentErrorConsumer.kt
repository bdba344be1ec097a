/*
 * Merges three callbacks behind one Consumer: showing a new chat connection entry, reporting a
 * contractor selector's department error, and switching the settings screen into loading. kind,
 * fixed at construction, picks the branch and dictates both the target type and what value must
 * be.
 */
package ru.brirolor.chat.presentation.chat

import com.brirolor.diadoc.presentation.screen.document.create.selector.ContractorSelector
import com.brirolor.diadoc.presentation.screen.document.create.selector.DepartmentObserverSnackbar
import com.brirolor.diadoc.presentation.screen.settings.SettingsViewModel
import io.reactivex.functions.Consumer

public class ConnectionItemOrDepartmentErrorConsumer(@JvmField public final val target: Any, @JvmField public final val kind: Int) : Consumer<Any?> {
    public override fun accept(value: Any?) {
        // Id 0 expects a ChatEntityModel.Connection, id 1 a Throwable, and any other id ignores
        // value.
        when (this.kind) {
            0 -> {
                val presenter = target as ChatPresenter
                val connection = value as ChatEntityModel.Connection
                presenter.viewState.addChatConnection(connection)
                // The scroll runs after the entry is added, so the new connection is in view.
                presenter.viewState.scrollChatBottom(ChatScrollStrategy.BottomAnimatedSnap)
            }

            1 -> {
                val selector = target as ContractorSelector
                val e = value as Throwable
                // The snackbar wraps the selector's messenger, so the handler reports through it.
                selector.dataErrorHandler.handle(e, DepartmentObserverSnackbar(selector.messenger))
            }

            else -> {
                val model = target as SettingsViewModel
                // Sets loading on every call, and nothing in this consumer turns it off again.
                model.isLoading.set(true)
            }
        }
    }
}
