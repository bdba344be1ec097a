/*
 * Drives the document details screen by loading one document aggregate, mapping it into the screen
 * State and reacting to UI events. Loading starts on construction and again on refresh. Event
 * handling either changes State, emits a SideEffect for navigation, or starts an Rx call. Every
 * subscription goes into compositeDisposable and is observed on the Android main thread before it
 * touches State. Delete, action selection and preview download follow the same pattern: set a
 * progress flag on subscribe, then apply the result or hand the error to dataErrorHandler.
 * Analytics business events are tracked for selected actions, opened print forms and original
 * documents.
 */
package com.brirolor.diadoc.presentation.screen.document.details

import com.brirolor.diadoc.domain.coordinator.DocumentCoordinator
import com.brirolor.diadoc.domain.interactor.DocumentPreviewInteractor
import com.brirolor.diadoc.domain.model.document.DocumentAction
import com.brirolor.diadoc.domain.model.document.DocumentKey
import com.brirolor.diadoc.domain.model.document.aggregate.CurrencyValue
import com.brirolor.diadoc.domain.model.document.aggregate.DocumentAggregate
import com.brirolor.diadoc.domain.model.document.aggregate.DocumentAggregateAction
import com.brirolor.diadoc.domain.model.document.preview.DocumentPreviewState
import com.brirolor.diadoc.features.document.details.AttorneyChecks
import com.brirolor.diadoc.features.document.details.ChainType
import com.brirolor.diadoc.features.document.details.DocumentDetailsContract.Event
import com.brirolor.diadoc.features.document.details.DocumentDetailsContract.SideEffect
import com.brirolor.diadoc.features.document.details.DocumentDetailsContract.State
import com.brirolor.diadoc.features.document.details.DocumentDetailsHistoryItemUiState
import com.brirolor.diadoc.features.document.details.OperationType
import com.brirolor.diadoc.log.analytic.Analytics
import com.brirolor.diadoc.log.common.Event as LogEvent
import com.brirolor.diadoc.presentation.base.AppBaseStore
import com.brirolor.diadoc.presentation.common.DataErrorHandler
import com.brirolor.diadoc.presentation.common.DecoratedCurrencyValue
import com.brirolor.diadoc.presentation.screen.document.preview.DocumentPreviewContext
import com.brirolor.diadoc.presentation.screen.documents.list.DocumentsUpdateDispatcher
import com.brirolor.diadoc2.R
import io.reactivex.android.schedulers.AndroidSchedulers
import ru.brirolor.messenger.MessageResource
import ru.brirolor.messenger.Messenger
import ru.brirolor.messenger.SnackbarMessage
import timber.log.Timber

/**
 * documentKey is fixed for the store's lifetime, and every load, delete, preview and analytics
 * context in this class uses it.
 */
class DocumentDetailsStore(
    private val analytics: Analytics,
    private val messenger: Messenger,
    private val documentKey: DocumentKey,
    private val dataErrorHandler: DataErrorHandler,
    private val documentCoordinator: DocumentCoordinator,
    private val documentsUpdateDispatcher: DocumentsUpdateDispatcher,
    private val documentPreviewInteractor: DocumentPreviewInteractor
) : AppBaseStore<Event, State, SideEffect>() {

    init {
        // Starts the first load at once, so isLoading is set as soon as the subscription begins,
        // without waiting for a UI event.
        loadDocument()
    }

    override fun createInitialState(): State = State()

    override fun handleEvent(event: Event) {
        when (event) {
            is Event.Refresh -> loadDocument(isRefresh = true)
            is Event.DocumentPreviewDownload -> requestDocumentPreview()
            is Event.ShowFullCommentClicked -> {
                val operationIndex = event.operationIndex
                val commentExtended = event.commentExtended
                // Only the history item at operationIndex changes; an index outside the history
                // leaves every item as it was, because mapIndexed never matches it.
                setState { extendHistoryOperationComment(operationIndex, commentExtended) }
            }
            is Event.ActionClicked -> {
                // The actions menu closes on every click, even when the event carries no action
                // and the handler returns on the next line.
                setState { copy(showActions = false) }
                val action = event.action ?: return

                // группа действий
                if (action.children.isNotEmpty()) {
                    // A group action only opens the extra actions dialog with itself as parent; no
                    // navigation, snackbar or analytics happen for it.
                    setState { copy(extraActionsDialog = extraActionsDialog.copy(parentAction = action)) }
                    return
                }

                // TODO реализовать все
                val resultAction = action.action ?: return
                // Delete only asks for confirmation here; the actual deletion waits for
                // DeleteDocumentClicked.
                val supported = when (resultAction) {
                    DocumentAction.Delete -> {
                        // Запросить удаление документа
                        setState { copy(showDeleteDialog = true) }
                        true
                    }
                    else -> {
                        val listed = listOf(
                            DocumentAction.SignDocumentByProxy,
                            DocumentAction.SignDocumentBySender,
                            DocumentAction.SignDocumentByRecipient,
                            DocumentAction.SignDocumentApprovingly,
                            DocumentAction.ResolveDocumentWithApprove,
                            DocumentAction.ResolveDocumentWithDisapprove,
                            DocumentAction.RejectDocumentSigning,
                            DocumentAction.DenyDocumentSignatureRequest,
                            DocumentAction.RequestDocumentApprovement,
                            DocumentAction.RequestDocumentPrimarySignature,
                            DocumentAction.RequestDocumentApprovementSignature
                        ).contains(resultAction)
                        // The navigation side effect is emitted for every non-Delete action,
                        // including ones missing from the list above.
                        setSideEffect {
                            SideEffect.NavigateByDocumentActionIfValid(
                                action = resultAction,
                                documentKey = documentKey
                            )
                        }
                        listed // Не реализовано, если действия нет в списке
                    }
                }

                // An unsupported action shows a "Not implemented" snackbar and is not tracked; a
                // supported one is tracked with its key added to the document context data.
                if (!supported) {
                    messenger.dispatcher.dispatch(
                        SnackbarMessage(MessageResource.Text("Not implemented: `$resultAction`"))
                    )
                } else {
                    val document = analytics.document
                    document.track(
                        LogEvent.Business(
                            "document_action_selected",
                            document.createContextData(documentKey) + mapOf("action" to resultAction.key)
                        )
                    )
                }
            }
            is Event.OriginalDocumentClicked -> navigateOriginalDocument()
            is Event.DeleteDocumentClicked -> {
                // The refreshing flag is reset only on error, since success leaves the screen
                // through NavigateBack.
                compositeDisposable.add(
                    documentCoordinator
                        .deleteDocument(documentKey)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { setState { copy(isRefreshing = true) } }
                        .doOnError { setState { copy(isRefreshing = false) } }
                        .subscribe(
                            {
                                messenger.showSnackbar(R.string.document_action_delete_completed)

                                // Notifies documentsUpdateDispatcher after the delete succeeds and
                                // before navigating back.
                                documentsUpdateDispatcher.push()
                                setSideEffect { SideEffect.NavigateBack }
                            },
                            { error -> dataErrorHandler.handleAction(error, messenger::showSnackbar) }
                        )
                )
            }
            is Event.HideDeleteDialog -> setState { copy(showDeleteDialog = false) }
            is Event.ExtraActionShowClicked -> {
                setState {
                    copy(
                        showActions = event.showActions
                    )
                }
            }
        }
    }

    /**
     * isRefresh picks which flag is shown: pull-to-refresh uses isRefreshing, the first load uses
     * isLoading. doAfterTerminate clears the same flag after success or error, but not when the
     * subscription is disposed.
     */
    fun loadDocument(isRefresh: Boolean = false) {
        compositeDisposable.add(
            documentCoordinator
                .getDocument(documentKey, RequestDetails.default)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { setState { if (isRefresh) copy(isRefreshing = true) else copy(isLoading = true) } }
                .doAfterTerminate { setState { if (isRefresh) copy(isRefreshing = false) else copy(isLoading = false) } }
                .subscribe(
                    { aggregate -> fillStateWithData(aggregate) },
                    { error -> dataErrorHandler.handle(error, messenger::showSnackbar) }
                )
        )
    }

    /**
     * Converts the aggregate into UI models and replaces the document part of State and the
     * actions list in a single setState.
     */
    private fun fillStateWithData(source: DocumentAggregate) {
        val actionItems = createActionItemViewModels(source.actions)
        // operationType is one-based: 1 maps to OperationType.values()[0], and 0 or a value above
        // the enum size throws an index exception.
        val historyItems = source.history.map {
            DocumentDetailsHistoryItemUiState(
                OperationType.values()[it.operationType - 1],
                it.iconResourceId,
                it.description,
                it.organization,
                it.caption,
                it.comment,
                it.chainResourceId ?: ChainType.None
            )
        }.toList()
        // A link to the original is built only when its name, id and message id are all present;
        // its box id comes from this document's key. Otherwise the field stays null.
        val originalDocument = source.meta?.original?.let { original ->
            val documentName = original.documentName
            val documentId = original.documentId
            val documentMessageId = original.documentMessageId
            if (documentName != null && documentId != null && documentMessageId != null) {
                DocumentDetailsOriginal(documentName, source.key.boxId, documentId, documentMessageId)
            } else {
                null
            }
        }

        // document.copy takes positional arguments, so their order must match the State document's
        // constructor parameters. Missing status texts and grounds become empty strings, and two
        // slots are always set to empty strings.
        setState {
            copy(
                document = document.copy(
                    source.isTest,
                    source.title,
                    source.caption,
                    source.totalSum,
                    createVatCurrencyValue(source.totalVat),
                    createCorrectionCurrencyValue(source.correctionInc, R.string.document_correction_inc_prefix),
                    createVatCurrencyValue(source.correctionVatInc),
                    createCorrectionCurrencyValue(source.correctionDec, R.string.document_correction_dec_prefix),
                    createVatCurrencyValue(source.correctionVatDec),
                    source.status.primary?.text ?: "",
                    source.status.secondary?.text ?: "",
                    source.status.primary?.status,
                    source.powerOfAttorneyChecking?.let { AttorneyChecks(it.severity, it.text) },
                    source.meta?.grounds ?: "",
                    "",
                    originalDocument,
                    "",
                    historyItems
                ),
                actions = actionItems
            )
        }
    }

    /**
     * Flattens aggregate actions into menu models. A group gets no action of its own, and its
     * children become items titled by groupedTitle.
     */
    private fun createActionItemViewModels(
        actions: List<DocumentAggregateAction>
    ): List<DocumentDetailsActionItemViewModel> {
        val hasWhitespace = { text: String -> text.any { it.isWhitespace() } }
        val result = ArrayList<DocumentDetailsActionItemViewModel>()
        for (action in actions) {
            val model = when (action) {
                is DocumentAggregateAction.Group -> DocumentDetailsActionItemViewModel(
                    action.title,
                    null,
                    action.children.map {
                        DocumentDetailsActionItemViewModel(it.groupedTitle, it.action, emptyList(), it.isHighlighted)
                    },
                    action.isHighlighted
                )
                is DocumentAggregateAction.Item -> DocumentDetailsActionItemViewModel(
                    action.title,
                    action.action,
                    emptyList(),
                    action.isHighlighted
                )
            }
            // Разделитель после первого действия, если в названиях есть пробелы или следующее действие — удаление
            if (result.size == 1 &&
                (hasWhitespace(model.text) || hasWhitespace(result[0].text) || model.action == DocumentAction.Delete)
            ) {
                // A separator goes only between the first and second entries. For example, "Sign
                // document" then "Reject" gives [Sign document, EMPTY, Reject], while "Sign" then
                // "Reject" gives no separator. Later actions never add one, because the size is
                // then at least two.
                result.add(DocumentDetailsActionItemViewModel.EMPTY)
            }
            result.add(model)
        }
        return result
    }

    /**
     * A null value yields null. A value whose amount is null gets the no-VAT prefix, any other
     * gets the VAT prefix, and neither sets a color.
     */
    private fun createVatCurrencyValue(value: CurrencyValue?): DecoratedCurrencyValue? =
        value?.let {
            DecoratedCurrencyValue(
                it,
                if (it.value == null) R.string.document_vat_no_prefix else R.string.document_vat_prefix,
                null
            )
        }

    /**
     * Returns a decorated value only when an amount exists, shown with the given prefix in the
     * primary text color.
     */
    private fun createCorrectionCurrencyValue(value: CurrencyValue?, prefix: Int): DecoratedCurrencyValue? =
        if (value?.value != null) DecoratedCurrencyValue(value, prefix, R.color.textPrimary) else null

    fun navigateOriginalDocument() {
        // Returns without tracking or navigating when the document has no original to open.
        val original = currentState.document.toContract ?: return
        val document = DocumentKey(original.boxId, original.messageId, original.documentId)

        // The key is tracked as a selected document before the navigation side effect, so
        // analytics records the original rather than the current document.
        analytics.document.trackSelected(document)
        setSideEffect { SideEffect.NavigateOriginalDocument(document) }
    }

    fun requestDocumentPreview() {
        val current = currentState.document

        // Blocks a second concurrent preview subscription while one is still preparing or
        // downloading.
        if (current.documentPreview.isPreparing || current.documentPreview.isDownloading) {
            // Если уже запущен процесс подготовки или закачки документа
            // Выходим
            return
        }

        // startWith(Idle) makes the first emitted state switch on isDownloading immediately. Both
        // doOnDispose and doAfterTerminate reset the preview, so the flags clear whether the
        // stream completes, fails or is disposed. Stream errors are only logged, while failures
        // reported as Error states reach the user through dataErrorHandler.
        compositeDisposable.add(
            documentPreviewInteractor.createDocumentPreviewSource(documentKey, 0L)
                .startWith(DocumentPreviewState.Idle)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose { setDefaultPreview() }
                .doOnSubscribe { trackPrintForm() }
                .doAfterTerminate { setDefaultPreview() }
                .subscribe(
                    ::handleDocumentPreviewState,
                    { Timber.e(it) }
                )
        )
    }

    /**
     * Replaces only the preview part of the document with its setDefault() result and leaves all
     * other fields untouched.
     */
    private fun setDefaultPreview() = setState { copy(document = document.copy(documentPreview = document.documentPreview.setDefault())) }

    private fun trackPrintForm() {
        val document = analytics.document
        document.track(
            LogEvent.Business("document_printform_selected", document.createContextData(documentKey))
        )
    }

    /**
     * Maps each preview state to the preview flags and emits any follow-up effect while State is
     * being updated.
     */
    private fun handleDocumentPreviewState(state: DocumentPreviewState) {
        setState {
            when (state) {
                is DocumentPreviewState.Idle -> copy(
                    document = document.run {
                        copy(documentPreview = documentPreview.copy(isDownloading = true))
                    }
                )
                is DocumentPreviewState.Loading -> {
                    copy(
                        document = document.run {
                            copy(
                                documentPreview = documentPreview.copy(
                                    isPreparing = false,
                                    isDownloading = true,
                                    downloadingProgress = (state.percents / 100.0).toFloat()
                                )
                            )
                        }
                    )
                }
                is DocumentPreviewState.Error -> {
                    val result = copy(
                        document = document.run {
                            copy(documentPreview = documentPreview.copy(isDownloading = false))
                        }
                    )

                    // The downloading flag is cleared in the returned state before the error
                    // message is shown, so the message never appears with a spinner still set.
                    dataErrorHandler.handlePreview(state.cause, documentKey, messenger::showSnackbar)

                    result
                }
                is DocumentPreviewState.Completed -> {
                    val context = DocumentPreviewContext(
                        documentKey = documentKey,
                        filePath = state.path,
                        fileMimeType = state.mimeType
                    )
                    val result = copy(
                        document = document.run {
                            copy(documentPreview = documentPreview.copy(isDownloading = false))
                        }
                    )

                    // Navigation carries the downloaded file path and MIME type together with the
                    // document key, so the preview screen can open the file without reloading it.
                    setSideEffect { SideEffect.NavigateToDocumentPreview(context) }

                    result
                }
            }
        }
    }

    /**
     * Sets showFullComment on a single history entry and keeps all other entries as they are.
     */
    private fun State.extendHistoryOperationComment(operationIndex: Int, commentExtended: Boolean): State {
        return copy(
            document = document.run {
                copy(history = history.mapIndexed { index, item ->
                    when (index) {
                        operationIndex -> item.copy(showFullComment = commentExtended)
                        else -> item
                    }
                })
            }
        )
    }
}
