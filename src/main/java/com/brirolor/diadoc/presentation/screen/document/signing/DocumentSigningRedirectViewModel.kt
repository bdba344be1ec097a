/*
 * Runs as a step before signing: it loads the document named by context.documentKey with the
 * LOCAL_OR_REMOTE strategy and records in the shared context whether the document is outgoing. It
 * then replaces itself with either the formal or the informal signing screen. The load starts in
 * the constructor, delivers its result on the main thread and is kept in compositeDisposable.
 */
package com.brirolor.diadoc.presentation.screen.document.signing

import androidx.databinding.ObservableBoolean

import com.brirolor.diadoc.domain.coordinator.DocumentCoordinator
import com.brirolor.diadoc.domain.interactor.RequestStrategy
import com.brirolor.diadoc.domain.model.document.DocumentDirection
import com.brirolor.diadoc.navigation.GlobalRouter
import com.brirolor.diadoc.presentation.base.BaseViewModel
import com.brirolor.diadoc.presentation.common.DataErrorHandler
import com.brirolor.diadoc.presentation.navigation.Screens
import com.brirolor.diadoc.presentation.screen.document.action.DocumentActionContext

import io.reactivex.android.schedulers.AndroidSchedulers

import ru.brirolor.messenger.Messenger

class DocumentSigningRedirectViewModel(
    private val globalRouter: GlobalRouter,
    private val messenger: Messenger,
    val context: DocumentActionContext,
    private val dataErrorHandler: DataErrorHandler,
    documentCoordinator: DocumentCoordinator
) : BaseViewModel() {

    /**
     * Exposed as a plain field for data binding; it is true from subscription until the load
     * succeeds or fails.
     */
    @JvmField
    val isLoading = ObservableBoolean()

    init {
        compositeDisposable.add(documentCoordinator
            .getDocument(context.documentKey, RequestStrategy.LOCAL_OR_REMOTE)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isLoading.set(true) }
            .doAfterTerminate { isLoading.set(false) }
            .subscribe({ aggregate ->
                context.isOutgoing = aggregate.direction == DocumentDirection.Outgoing
                // isOutgoing must be set before navigating, because the same context object is
                // handed to whichever signing screen follows.
                if (aggregate.isFormal) {
                    globalRouter.router.replaceScreen(Screens.DocumentSigningFormal(context))
                } else {
                    globalRouter.router.replaceScreen(Screens.DocumentSigningInformal(context))
                }
            }, { dataErrorHandler.handle(it, messenger::showSnackbar) }))
    }
}
