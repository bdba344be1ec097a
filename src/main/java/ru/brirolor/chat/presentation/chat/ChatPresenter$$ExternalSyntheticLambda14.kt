package ru.brirolor.chat.presentation.chat

import com.brirolor.diadoc.presentation.screen.document.create.selector.ContractorSelector
import com.brirolor.diadoc.presentation.screen.document.create.selector.DepartmentObserverSnackbar
import com.brirolor.diadoc.presentation.screen.settings.SettingsViewModel
import io.reactivex.functions.Consumer

public class `ChatPresenter$$ExternalSyntheticLambda14`(@JvmField public final val `f$0`: Any, @JvmField public final val `$r8$classId`: Int) : Consumer<Any?> {
    public override fun accept(p0: Any?) {
        // Id 0 expects a ChatEntityModel.Connection, id 1 a Throwable, and any other id ignores
        // p0.
        when (this.`$r8$classId`) {
            0 -> {
                val presenter = `f$0` as ChatPresenter
                val connection = p0 as ChatEntityModel.Connection
                presenter.viewState.addChatConnection(connection)
                // The scroll runs after the entry is added, so the new connection is in view.
                presenter.viewState.scrollChatBottom(ChatScrollStrategy.BottomAnimatedSnap)
            }

            1 -> {
                val selector = `f$0` as ContractorSelector
                val e = p0 as Throwable
                selector.dataErrorHandler.handle(e, DepartmentObserverSnackbar(selector.messenger))
            }

            else -> {
                val model = `f$0` as SettingsViewModel
                model.isLoading.set(true)
            }
        }
    }
}
