/*
 * Loads one document by the key in its context when the view model is created and exposes the
 * document's name and a loading flag as observable fields for data binding. The subscription is
 * held in the inherited compositeDisposable, and errors go to dataErrorHandler along with
 * messenger's snackbar to show them.
 */
package com.brirolor.diadoc.presentation.screen.document.preview

import androidx.databinding.ObservableBoolean
import com.brirolor.diadoc.domain.interactor.DocumentInteractor
import com.brirolor.diadoc.navigation.GlobalRouter
import com.brirolor.diadoc.presentation.base.BaseViewModel
import com.brirolor.diadoc.presentation.common.DataErrorHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import ru.brirolor.livedata.ObservableString
import ru.brirolor.messenger.Messenger

class DocumentPreviewViewModel(
    val globalRouter: GlobalRouter,
    private val messenger: Messenger,
    val context: DocumentPreviewContext,
    private val dataErrorHandler: DataErrorHandler,
    documentInteractor: DocumentInteractor
) : BaseViewModel() {

    val title = ObservableString()
    val isLoading = ObservableBoolean()

    init {
        // The flag is raised on subscribe and cleared by doAfterTerminate after either success or
        // error, so the loading state always ends. Results arrive on the main thread.
        compositeDisposable.add(
            documentInteractor.getDocument(context.documentKey)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { isLoading.set(true) }
                .doAfterTerminate { isLoading.set(false) }
                .subscribe({ title.set(it.name) }, { dataErrorHandler.handle(it, messenger::showSnackbar) })
        )
    }
}
