package ru.brirolor.chat.presentation.chat

import com.brirolor.diadoc.presentation.screen.document.create.DocumentCreationStore
import com.brirolor.diadoc2.R
import io.reactivex.functions.Consumer

public class `ChatPresenter$$ExternalSyntheticLambda10`(@JvmField public final val `f$0`: Any, @JvmField public final val `$r8$classId`: Int) : Consumer<Any?> {
    public override fun accept(p0: Any?) {
        // Id 0 needs a ChatPresenter and a Throwable. Any other id needs a DocumentCreationStore,
        // and p0 is ignored.
        when (this.`$r8$classId`) {
            0 -> {
                val presenter = `f$0` as ChatPresenter
                val e = p0 as Throwable
                presenter.dataErrorHandler.handle(e, ShowIssueCloseMessage(presenter.viewState))
            }

            else -> {
                val store = `f$0` as DocumentCreationStore
                store.navigateBackToRootScreen()
                store.messenger.showSnackbar(R.string.document_creation_action_sign_resolution)
            }
        }
    }
}
