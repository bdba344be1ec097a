/*
 * Builds the error screen's texts. Header, icon and description are fixed at construction, while
 * the title starts empty and is filled once the document loads. The load is subscribed in init and
 * added to compositeDisposable, and its results are observed on the Android main thread.
 */
package com.brirolor.diadoc.presentation.screen.document.preview

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.brirolor.diadoc.domain.interactor.DocumentInteractor
import com.brirolor.diadoc.presentation.base.BaseViewModel
import com.brirolor.diadoc.presentation.common.DataErrorHandler
import com.brirolor.diadoc.presentation.common.ResourceSpannableDecorator
import com.brirolor.diadoc2.R
import io.reactivex.android.schedulers.AndroidSchedulers
import ru.brirolor.components.environment.ResourceProvider
import ru.brirolor.livedata.ObservableString
import ru.brirolor.messenger.Messenger

/**
 * Tells that a document's print form cannot be had, under the document's title.
 */
class DocumentPreviewErrorViewModel(
    messenger: Messenger,
    context: DocumentPreviewErrorContext,
    dataErrorHandler: DataErrorHandler,
    resourceProvider: ResourceProvider,
    documentInteractor: DocumentInteractor,
    resourceSpannableDecorator: ResourceSpannableDecorator
) : BaseViewModel() {

    val title = ObservableString()
    val header = ObservableString(resourceProvider.getString(R.string.document_preview_error_header))
    val icon = ObservableInt(R.drawable.i_document_preview_error)
    /**
     * Typed as CharSequence rather than String, so whatever styling decorateUrls returns reaches
     * the view.
     */
    val description = ObservableField<CharSequence?>(
        resourceSpannableDecorator.decorateUrls(R.string.document_preview_error_description, emptyMap<String, String>())
    )

    init {
        // On success the document's name becomes the title; on failure the error goes to a
        // snackbar and the title stays empty.
        compositeDisposable.add(
            documentInteractor.getDocument(context.documentKey)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ title.set(it.name) }, { dataErrorHandler.handle(it, messenger::showSnackbar) })
        )
    }
}
