/*
 * Backs a department picker screen. At creation it loads the departments, turns them into list row
 * view models and feeds them to a diffing list, and it queries them again as the user types a
 * search. When the context carries an organization box id the departments come from the contractor
 * calls, otherwise from the own-organization calls; the first load and the search both make this
 * choice. Loading and search state are observable booleans for data binding, and each subscription
 * goes into the shared composite disposable. Choosing a row passes its id and name, with the
 * context's payload and filter key, to the department dispatcher.
 */
package com.brirolor.diadoc.presentation.screen.department

import ru.brirolor.core.extensions.observeOnUi
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.DiffUtil
import com.brirolor.diadoc.domain.coordinator.department.DepartmentCoordinator
import com.brirolor.diadoc.domain.interactor.RequestStrategy
import com.brirolor.diadoc.domain.model.common.DepartmentAggregate
import com.brirolor.diadoc.navigation.GlobalRouter
import com.brirolor.diadoc.presentation.base.BaseViewModel
import com.brirolor.diadoc.presentation.common.DataErrorHandler
import com.brirolor.diadoc.presentation.widget.AsyncDiffScrollableList
import com.brirolor.diadoc2.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import ru.brirolor.components.environment.ResourceProvider
import ru.brirolor.messenger.Messenger

class DepartmentListViewModel(
    val globalRouter: GlobalRouter,
    private val messenger: Messenger,
    val context: DepartmentContext,
    private val dataErrorHandler: DataErrorHandler,
    private val resourceProvider: ResourceProvider,
    private val departmentDispatcher: DepartmentDispatcher,
    private val departmentCoordinator: DepartmentCoordinator
) : BaseViewModel() {

    val isLoading = ObservableBoolean()
    /**
     * The companion's diff callback matches rows by id and compares their content with
     * equalContentWith, so an update changes only the rows that differ.
     */
    val departments = AsyncDiffScrollableList(callback)

    val isSearchEmpty = ObservableBoolean()
    val isSearchActive = ObservableBoolean()
    /**
     * Holds the raw search text; no search runs until a value is emitted here.
     */
    val searchSubject = PublishSubject.create<String>()

    init {
        loadDepartments(RequestStrategy.LOCAL_OR_REMOTE)

        // The text is debounced by 250 ms, trimmed and repeats are dropped, so typing "ab " after
        // "ab" makes no new request. switchMapSingle drops the older query's Single when a newer
        // query arrives, so a slow response cannot overwrite newer results.
        searchSubject
            .debounce(250, TimeUnit.MILLISECONDS)
            .map { it.trim() }
            .distinctUntilChanged()
            .switchMapSingle { query ->
                // An empty query shows the full list with the root entry, a search shows matches only
                val mapFunction: (List<DepartmentAggregate>) -> List<DepartmentListEntityViewModel> =
                    if (query.isEmpty()) ::createCompoundDepartmentViewModels else ::createDepartmentViewModels
                (context.organizationBoxId
                    ?.let { departmentCoordinator.getContractorDepartments(it, query) }
                    ?: departmentCoordinator.getDepartments(query))
                    .map { mapFunction(it) }
                    .doOnSuccess {
                        // For example, an empty result for "x" sets this to true, but an empty
                        // result for "" leaves it false.
                        isSearchEmpty.set(it.isEmpty() && query.isNotEmpty())
                        isSearchActive.set(query.isNotEmpty())
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError { dataErrorHandler.handle(it, messenger::showSnackbar) }
                    .onErrorResumeNext(Single.never<List<DepartmentListEntityViewModel>>())
            }
            .observeOnUi()
            .subscribe({
                departments.update(it)
                isSearchEmpty.set(it.isEmpty())
            }, {
                dataErrorHandler.handle(it, messenger::showSnackbar)
            }).also { compositeDisposable.add(it) }
    }

    private fun createCompoundDepartmentViewModels(it: List<DepartmentAggregate>): List<DepartmentListEntityViewModel> {
        // A department is kept only if it passes every filter in the context; with no filters,
        // every department is kept.
        val departments = it.asSequence()
            .filter {
                context.filters.all { filter ->
                    when (filter) {
                        DepartmentFilter.OnlyVisible -> it.isVisible
                        is DepartmentFilter.WithoutEmployeeDepartment -> it.id != filter.employeeDepartmentId
                    }
                }
            }
            .toList()

        // The root row is added only when a root department is left after filtering, and it shows
        // a localized name, not the department's own name.
        val rootDepartmentViewModel = departments
            .firstOrNull(DepartmentAggregate::isRoot)
            ?.let { rootDepartment ->
                DepartmentListEntityViewModel.Default(
                    name = resourceProvider.getString(R.string.department_root_name),
                    isChecked = ROOT_DEPARTMENT_ID == context.departmentId
                )
            }

        val compoundDepartments = createDepartmentViewModels(departments)

        return rootDepartmentViewModel
            ?.let { listOf(it) + compoundDepartments }
            ?: compoundDepartments
    }

    /**
     * Root departments are removed here, and the rest are sorted by name ignoring case, so "alpha"
     * comes before "Beta".
     */
    private fun createDepartmentViewModels(it: List<DepartmentAggregate>): List<DepartmentListEntityViewModel> =
        it.asSequence()
            .filter { !it.isRoot() }
            .sortedWith(Comparator { fst, snd -> String.CASE_INSENSITIVE_ORDER.compare(fst.name, snd.name) })
            .map {
                DepartmentListEntityViewModel.Item(
                    id = it.id,
                    name = it.name,
                    structure = it.parentDepartments.orEmpty().asReversed()
                        .joinToString(separator = " · ") { it.abbreviation },
                    description = sequenceOf(it.requisites, it.address)
                        .filter(String::isNotEmpty)
                        .joinToString(),
                    isChecked = it.id == context.departmentId
                )
            }
            .toList()

    fun selectDepartment(entity: DepartmentListEntityViewModel) =
        departmentDispatcher.push(entity.id, entity.name, context.payload, context.filterKey)

    /**
     * Called from init with LOCAL_OR_REMOTE, and the strategy goes on to the coordinator
     * unchanged. isLoading is set from subscription until success or error, and a result replaces
     * the whole list.
     */
    fun loadDepartments(strategy: RequestStrategy) {
        val sign = context.organizationBoxId
            ?.let { departmentCoordinator.getContractorDepartments(strategy, it) }
            ?: departmentCoordinator.getDepartments(strategy)

        sign.map { createCompoundDepartmentViewModels(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isLoading.set(true) }
            .doAfterTerminate { isLoading.set(false) }
            .subscribe({
                departments.update(it)
            }, {
                dataErrorHandler.handle(it, messenger::showSnackbar)
            })
            .also { compositeDisposable.add(it) }
    }

    companion object {
        private const val ROOT_DEPARTMENT_ID = "00000000-0000-0000-0000-000000000000"

        val callback = object : DiffUtil.ItemCallback<DepartmentListEntityViewModel>() {

            override fun areItemsTheSame(oldItem: DepartmentListEntityViewModel, newItem: DepartmentListEntityViewModel) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(old: DepartmentListEntityViewModel, new: DepartmentListEntityViewModel) =
                old.equalContentWith(new)
        }
    }
}
