/*
 * Loads the document-type filter groups for the current category and status and flattens them into
 * a header-and-item list for a recycler view. Each trimmed search query refetches and filters that
 * list. Two subscriptions started in init both write `entities` and `isSearchEmpty`: a one-off
 * initial load that also drives `isLoading`, and a search pipeline fed by `searchSubject`. Tapping
 * an item pushes a selection to the dispatcher's subject, and both subscriptions are held in
 * `compositeDisposable`.
 */
package com.brirolor.diadoc.presentation.screen.documents.filter.type

import ru.brirolor.core.extensions.observeOnUi
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.DiffUtil

import com.brirolor.diadoc.domain.interactor.DocumentFilterInteractor
import com.brirolor.diadoc.domain.model.document.filter.DocumentFilterConditionTypeGroup
import com.brirolor.diadoc.log.analytic.Analytics
import com.brirolor.diadoc.presentation.base.BaseViewModel
import com.brirolor.diadoc.presentation.common.DataErrorHandler
import com.brirolor.diadoc.presentation.widget.AsyncDiffScrollableList

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import ru.brirolor.messenger.Messenger

class DocumentFilterDocumentTypeViewModel(
    private val context: DocumentFilterDocumentMetaContext,
    private val analytics: Analytics,
    private val messenger: Messenger,
    private val dataErrorHandler: DataErrorHandler,

    private val documentFilterInteractor: DocumentFilterInteractor,
    private val documentFilterDocumentTypeDispatcher: DocumentFilterDocumentTypeDispatcher
    ) : BaseViewModel() {
    companion object {
        /**
         * Groups match by title and items by id, and a group never matches an item, so switching
         * kinds at one position counts as a remove plus an insert.
         */
        val callback = object : DiffUtil.ItemCallback<DocumentFilterDocumentMetaEntityViewModel>() {
            override fun areItemsTheSame(
                oldItem: DocumentFilterDocumentMetaEntityViewModel,
                newItem: DocumentFilterDocumentMetaEntityViewModel
            ): Boolean {
                return when {
                    oldItem is DocumentFilterDocumentMetaEntityViewModel.Group && newItem is DocumentFilterDocumentMetaEntityViewModel.Group -> oldItem.title == newItem.title
                    oldItem is DocumentFilterDocumentMetaEntityViewModel.Item && newItem is DocumentFilterDocumentMetaEntityViewModel.Item -> oldItem.id == newItem.id
                    else -> false
                }
            }

            override fun areContentsTheSame(
                oldItem: DocumentFilterDocumentMetaEntityViewModel,
                newItem: DocumentFilterDocumentMetaEntityViewModel
            ): Boolean {
                return when {
                    oldItem is DocumentFilterDocumentMetaEntityViewModel.Group && newItem is DocumentFilterDocumentMetaEntityViewModel.Group -> oldItem == newItem
                    oldItem is DocumentFilterDocumentMetaEntityViewModel.Item && newItem is DocumentFilterDocumentMetaEntityViewModel.Item -> oldItem == newItem
                    else -> false
                }
            }
        }
    }

    @JvmField
    val entities = AsyncDiffScrollableList<DocumentFilterDocumentMetaEntityViewModel>(callback)
    @JvmField
    val isLoading = ObservableBoolean()
    @JvmField
    val isSearchEmpty = ObservableBoolean()

    /**
     * Emits nothing until the view pushes a query, so the first list always comes from the
     * separate load started below.
     */
    val searchSubject: PublishSubject<String> = PublishSubject.create<String>()

    init {
        // Trimming before distinctUntilChanged means "ab " followed by "ab" triggers only one
        // fetch. switchMapSingle drops the result of an earlier query still in flight when a newer
        // one arrives. A failed fetch is shown as a snackbar and replaced by Single.never, so the
        // outer stream keeps running and later queries still work.
        searchSubject.debounce(0, TimeUnit.MILLISECONDS)
                .map { it.trim() }
                .distinctUntilChanged()
                .switchMapSingle { query ->
                    documentFilterInteractor.getDocumentFilterTypes(context.category, context.documentStatusId)
                            .map { groups -> documentFilterInteractor.search(groups, query) }
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnError { dataErrorHandler.handle(it, messenger::showSnackbar) }
                            .onErrorResumeNext(Single.never())
                }
                .doOnNext {
                    // Report searches that found no document types
                    if (it.query.isNotBlank() && it.groups.isEmpty()) {
                        // Runs only for a non-blank query that left no groups; clearing the search
                        // is never tracked.
                        analytics.documentFilter.trackDocumentTypeSearchQueryEmpty(
                                category = context.category,
                                query = it.query)
                    }
                }
                .map { createCollectionViewModels(it.groups) }
                .observeOnUi()
                .subscribe({
                    isSearchEmpty.set(it.isEmpty())

                    entities.update(ArrayList(it))
                }, {
                    // Reached only by errors after the inner fetch, since fetch errors are
                    // swallowed above; this ends the search stream for good.
                    dataErrorHandler.handle(it, messenger::showSnackbar)
                })
                .let { compositeDisposable.add(it) }


        // Independent of the search stream; only this load toggles the loading indicator, which is
        // cleared on both success and failure.
        documentFilterInteractor.getDocumentFilterTypes(context.category, context.documentStatusId)
                .map { createCollectionViewModels(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { isLoading.set(true) }
                .doAfterTerminate { isLoading.set(false) }
                .subscribe({
                    isSearchEmpty.set(it.isEmpty())
                    entities.update(it)
                }, {
                    dataErrorHandler.handle(it, messenger::showSnackbar)
                })
                .let { compositeDisposable.add(it) }
    }

    /**
     * Publishes the tapped type with the statuses it allows.
     */
    fun selectFilterType(item: DocumentFilterDocumentMetaEntityViewModel.Item) {
        // The item's children are forwarded as the statuses allowed for the chosen type.
        documentFilterDocumentTypeDispatcher.subject.onNext(DocumentFilterDocumentTypeSelection(item.id, item.title, item.children))
    }

    /**
     * Every group gets a header even with no types. Example: group A with types "Z" and "B", then
     * empty group C, gives Group(A,0), Item(B), Item(Z), Group(C,1).
     */
    fun createCollectionViewModels(groups: List<DocumentFilterConditionTypeGroup>): List<DocumentFilterDocumentMetaEntityViewModel> {
        val entities = ArrayList<DocumentFilterDocumentMetaEntityViewModel>()

        groups.forEachIndexed { index, group ->
            entities.add(DocumentFilterDocumentMetaEntityViewModel.Group(group.title, index))
            // Sorting is by title only, so the interactor's order of types within a group is not
            // kept.
            group.types
                    .sortedBy { it.title }
                    .forEach {
                        // The last argument marks the type already chosen in the filter context as
                        // selected.
                        entities.add(DocumentFilterDocumentMetaEntityViewModel.Item(it.id, it.title, it.statuses, it.id == context.documentTypeId))
                    }
        }

        return entities
    }
}
