/*
 * Builds the contractor rows for a picker screen: one unfiltered request at construction, then a
 * stream of search queries pushed into searchSubject. Both paths turn a ContractorBatch into rows
 * with createContractorItemViewModels and hand them to contractors, a list diffed by the companion
 * callback. Flags on context decide which contractors show, how titles read and which row is
 * checked. Errors from either path go to dataErrorHandler, which can show a snackbar.
 */
package com.brirolor.diadoc.presentation.screen.contractor

import ru.brirolor.core.extensions.observeOnUi
import android.annotation.SuppressLint
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.DiffUtil
import com.brirolor.diadoc.domain.interactor.ContractorInteractor
import com.brirolor.diadoc.domain.model.contractor.ContractorBatch
import com.brirolor.diadoc.log.analytic.Analytics
import com.brirolor.diadoc.presentation.base.BaseViewModel
import com.brirolor.diadoc.presentation.common.DataErrorHandler
import com.brirolor.diadoc.presentation.screen.contractor.ContractorListEntityViewModel.Header
import com.brirolor.diadoc.presentation.screen.contractor.ContractorListEntityViewModel.Item
import com.brirolor.diadoc.presentation.widget.AsyncDiffScrollableList
import com.brirolor.diadoc2.R
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import ru.brirolor.components.environment.ResourceProvider
import ru.brirolor.messenger.Messenger

class ContractorListViewModel(
    private val context: ContractorContext,
    private val messenger: Messenger,
    private val analytics: Analytics,
    private val resourceProvider: ResourceProvider,
    private val dataErrorHandler: DataErrorHandler,
    private val contractorInteractor: ContractorInteractor,
    val contractorDispatcher: ContractorDispatcher
) : BaseViewModel() {

    /**
     * True only while the initial unfiltered request runs; searches never set it.
     */
    @JvmField
    val isLoading = ObservableBoolean()
    /**
     * Both the initial load and every search result replace this list's contents.
     */
    @JvmField
    val contractors = AsyncDiffScrollableList(callback)
    /**
     * Set only by the search stream, so an empty initial load leaves it false.
     */
    @JvmField
    val isSearchEmpty = ObservableBoolean()

    /**
     * Callers push raw query text here; nothing is requested until a value arrives.
     */
    val searchSubject = PublishSubject.create<String>()

    init {
        // Trimming before distinctUntilChanged means "abc " after "abc" sends no request. A failed
        // inner request is reported and then replaced by Single.never(), so the outer stream never
        // errors and later queries still work.
        searchSubject
            .debounce(0, TimeUnit.MILLISECONDS)
            .map(String::trim)
            .distinctUntilChanged()
            // A newer query drops the answer to an older one, so a late answer never shows.
            .switchMapSingle { query ->
                contractorInteractor.getContractors(filter = query, statuses = context.statuses)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError { dataErrorHandler.handle(it, messenger::showSnackbar) }
                    .onErrorResumeNext(Single.never())
            }
            // аналитика: поиск контрагентов без результатов
            .doOnNext { batch ->
                if (batch.query.isNotBlank() && !batch.contractors.isNotEmpty()) {
                    // Checks the raw batch before the liquidated filter, so a batch holding only
                    // liquidated contractors is not counted here even if no rows show.
                    analytics.documentFilter.noResults(context.documentCategory, batch.query)
                }
            }
            .map(this::createContractorItemViewModels)
            .observeOnUi()
            .subscribe(
                {
                    contractors.update(it)
                    // A header row counts as content, so a batch with more results is never empty
                    // here.
                    isSearchEmpty.set(it.isEmpty())
                },
                { dataErrorHandler.handle(it, messenger::showSnackbar) }
            )
            .addTo(compositeDisposable)

        // doAfterTerminate clears isLoading after success or error.
        contractorInteractor.getContractors(filter = null, statuses = context.statuses)
            .map(this::createContractorItemViewModels)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isLoading.set(true) }
            .doAfterTerminate { isLoading.set(false) }
            .subscribe(
                contractors::update,
                { dataErrorHandler.handle(it, messenger::showSnackbar) }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Filters the batch, builds one Item per contractor and prepends a count Header when the
     * server holds more matches than it returned.
     */
    fun createContractorItemViewModels(
        batch: ContractorBatch
    ): List<ContractorListEntityViewModel> {
        val filterNotLiquidatedNeeded = context.needFilterNotLiquidated

        // When the flag is off, liquidated contractors stay in the list.
        val items = batch.contractors
            .filter { if (filterNotLiquidatedNeeded) it.liquidatedAt == null else true }
            .map { contractor ->
                val contractorTitle = contractor.name.orEmpty().let {
                    // The roaming string wraps the name, so the title changes only for roaming
                    // contractors when context asks for it.
                    if (context.needShowRoamingTitle && contractor.isRoaming) {
                        resourceProvider.getString(R.string.document_creation_contractor_roaming, it)
                    } else {
                        it
                    }
                }
                // Blank parts are dropped: inn "123" with kpp null gives "123"; both set give "123
                // – 456" with non-breaking spaces around the dash.
                val contractorSubtitle = sequenceOf(contractor.inn, contractor.kpp)
                    .filterNot { it.isNullOrEmpty() }
                    .joinToString(separator = "\u00A0\u2013\u00A0")

                // Only the row whose boxId equals context.contractorBoxId is checked. The cast
                // lets the list hold Header too.
                Item(
                    boxId = contractor.boxId,
                    name = contractorTitle,
                    requisites = contractorSubtitle,
                    isChecked = context.contractorBoxId == contractor.boxId
                ) as ContractorListEntityViewModel
            }

        return if (batch.hasMoreResults) {
            // The count uses batch.contractors.size before filtering, so the header can show more
            // than the visible rows.
            listOf(
                Header(
                    text = resourceProvider.getString(
                        R.string.contractor_list_search_header,
                        batch.contractors.size,
                        batch.totalCount
                    )
                )
            ) + items
        } else {
            items
        }
    }

    companion object {
        private val callback = object : DiffUtil.ItemCallback<ContractorListEntityViewModel>() {
            override fun areItemsTheSame(
                oldItem: ContractorListEntityViewModel,
                newItem: ContractorListEntityViewModel
            ): Boolean {
                // The list holds at most one Header, so any two Headers are treated as the same
                // row and compared only by text.
                return if (oldItem is Header && newItem is Header) {
                    true
                } else if (oldItem is Item && newItem is Item) {
                    // Rows are matched by boxId, so a renamed or rechecked contractor animates as
                    // a change, not a move.
                    oldItem.boxId == newItem.boxId
                } else {
                    false
                }
            }

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(
                oldItem: ContractorListEntityViewModel,
                newItem: ContractorListEntityViewModel
            ): Boolean {
                return if (oldItem is Header && newItem is Header) {
                    oldItem.text == newItem.text
                } else if (oldItem is Item && newItem is Item) {
                    // Relies on Item's equals covering every displayed field, including
                    // isChecked.
                    oldItem == newItem
                } else {
                    false
                }
            }
        }
    }
}
