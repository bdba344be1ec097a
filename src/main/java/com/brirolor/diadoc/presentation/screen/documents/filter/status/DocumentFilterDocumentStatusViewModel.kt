/*
 * Backs a screen that lists document statuses for a filter: it loads them grouped at start and
 * replaces them with filtered results as search text arrives. The init block builds two separate
 * Rx chains. One loads all statuses and adds a header entry for each titled group. The other turns
 * each query from searchSubject into a search and flattens the nested results into sorted entries.
 * Both chains push into the same entities list, so whichever emits last decides what is shown, and
 * both are disposed through compositeDisposable.
 */
package com.brirolor.diadoc.presentation.screen.documents.filter.status

import ru.brirolor.core.extensions.observeOnUi
import androidx.databinding.ObservableBoolean

import com.brirolor.diadoc.domain.interactor.DocumentFilterInteractor
import com.brirolor.diadoc.domain.model.document.filter.DocumentFilterConditionStatus
import com.brirolor.diadoc.presentation.base.BaseViewModel
import com.brirolor.diadoc.presentation.common.DataErrorHandler
import com.brirolor.diadoc.presentation.screen.documents.filter.type.DocumentFilterDocumentMetaContext
import com.brirolor.diadoc.presentation.screen.documents.filter.type.DocumentFilterDocumentMetaEntityViewModel
import com.brirolor.diadoc.presentation.screen.documents.filter.type.DocumentFilterDocumentTypeViewModel
import com.brirolor.diadoc.presentation.widget.AsyncDiffScrollableList

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import ru.brirolor.messenger.Messenger

class DocumentFilterDocumentStatusViewModel(
    val context: DocumentFilterDocumentMetaContext,
    val messenger: Messenger,
    val dataErrorHandler: DataErrorHandler,
    val documentFilterInteractor: DocumentFilterInteractor,
    val documentFilterDocumentStatusDispatcher: DocumentFilterDocumentStatusDispatcher
) : BaseViewModel() {

    @JvmField
    val entities = AsyncDiffScrollableList(DocumentFilterDocumentTypeViewModel.callback)
    @JvmField
    val isLoading = ObservableBoolean()
    @JvmField
    val isSearchEmpty = ObservableBoolean()
    /**
     * Callers push raw query text here. Nothing is searched until it emits, and only trimmed
     * values that differ from the previous one start a search.
     */
    val searchSubject: PublishSubject<String> = PublishSubject.create()

    init {
        // switchMapSingle drops a running search's result when a newer query arrives. A failed
        // search is reported and then replaced by Single.never(), so the outer stream stays
        // subscribed for later queries instead of terminating on the error.
        val search = searchSubject
            .debounce(0, TimeUnit.MILLISECONDS)
            .map { it.trim() }
            .distinctUntilChanged()
            .switchMapSingle { query ->
                searchStatuses(query)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError { dataErrorHandler.handle(it, messenger::showSnackbar) }
                    .onErrorResumeNext(Single.never())
            }
            .map { it.flatMap(::statusToEntity) }
            .observeOnUi()
            .subscribe(entities::update) {
                dataErrorHandler.handle(it, messenger::showSnackbar)
            }
        compositeDisposable.add(search)
        // Initial load. isLoading is true only while this chain runs, not during searches.
        val init = documentFilterInteractor
            .getDocumentFilterStatuses(context.category, context.documentTypeId)
            .map { groups ->
                // Each titled group gets a header entry, followed by its statuses sorted by title
                groups
                    .withIndex()
                    .flatMap { (metaIndex, meta) ->
                        (if (meta.title.isEmpty()) {
                            // An empty title adds no header, so that group's statuses appear
                            // without a Group entry. For example, groups titled "" and "A" give
                            // the first group's items, then header A with position 1, then A's
                            // items.
                            emptyList<DocumentFilterDocumentMetaEntityViewModel>()
                        } else {
                            listOf(
                                DocumentFilterDocumentMetaEntityViewModel.Group(
                                    title = meta.title,
                                    position = metaIndex
                                )
                            )
                        }) + meta.statuses
                            .asSequence()
                            .sortedBy { it.title }
                            .map { status ->
                                DocumentFilterDocumentMetaEntityViewModel.Item(
                                    id = status.id,
                                    title = status.title,
                                    children = emptyList(),
                                    isChecked = status.id == context.documentStatusId
                                )
                            }
                    }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isLoading.set(true) }
            .doAfterTerminate { isLoading.set(false) }
            .subscribe(entities::update) {
                dataErrorHandler.handle(it, messenger::showSnackbar)
            }
        compositeDisposable.add(init)
    }

    /**
     * Turns one group's statuses into items sorted by title, checked when the id matches
     * context.documentStatusId. Search results get no Group headers, unlike the initial load.
     */
    private fun statusToEntity(statuses: List<DocumentFilterConditionStatus>): List<DocumentFilterDocumentMetaEntityViewModel> {
        return statuses
            .asSequence()
            .sortedBy { it.title }
            .map { status ->
                DocumentFilterDocumentMetaEntityViewModel.Item(
                    id = status.id,
                    title = status.title,
                    children = emptyList(),
                    isChecked = status.id == context.documentStatusId
                )
            }
            .toList()
    }

    private fun searchStatuses(query: String): Single<List<List<DocumentFilterConditionStatus>>> {
        // Reset before each search and set only when the interactor returns no groups. A non-empty
        // result whose statuses all fail the title filter leaves it false.
        isSearchEmpty.set(false)
        return documentFilterInteractor
            .searchDocumentFilterStatuses(context.category, query, context.documentTypeId)
            .map {
                if (it.isEmpty()) {
                    isSearchEmpty.set(true)
                }
                // Narrows the interactor's result again: a status stays only if its title contains
                // the trimmed query, ignoring case. For example, query "ok" keeps "Booked".
                it.map { meta ->
                    meta.statuses.filter { status ->
                        status.title.contains(query, ignoreCase = true)
                    }
                }
            }
    }
}
