/*
 * Drives an employee picker screen: it loads a department's employees when created, can reload
 * them on demand, and runs a search stream whose results replace the same list. Both paths turn
 * domain employees into name-sorted, letter-grouped row models, with an optional default entry on
 * top when there is no query. The rows go into a diffing list that the UI observes. Loading and
 * search flags are ObservableBooleans for data binding. Picking a row publishes its id and name on
 * the selection dispatcher's subject, and every subscription is added to the base class's
 * compositeDisposable.
 */
package com.brirolor.diadoc.presentation.screen.employee

import ru.brirolor.core.extensions.observeOnUi
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.DiffUtil
import com.brirolor.diadoc.domain.coordinator.EmployeeCoordinator
import com.brirolor.diadoc.domain.model.organization.users.Employee
import com.brirolor.diadoc.domain.model.organization.users.EmployeePermissionFilter
import com.brirolor.diadoc.presentation.base.BaseViewModel
import com.brirolor.diadoc.presentation.common.DataErrorHandler
import com.brirolor.diadoc.presentation.widget.AsyncDiffScrollableList
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import ru.brirolor.messenger.Messenger
import java.util.concurrent.TimeUnit

class EmployeeListViewModel(
    private val context: EmployeeContext,
    private val messenger: Messenger,
    private val dataErrorHandler: DataErrorHandler,
    private val employeeCoordinator: EmployeeCoordinator,
    private val employeeSelectionDispatcher: EmployeeSelectionDispatcher
) : BaseViewModel() {

    companion object {
        /**
         * Rows match by id. Two Item rows count as unchanged only when they are equal. Two Default
         * rows always count as unchanged, so a new name or isChecked on the default row alone will
         * not rebind it. An Item and a Default with the same id count as changed.
         */
        private val callback = object : DiffUtil.ItemCallback<EmployeeListEntityViewModel>() {

            override fun areItemsTheSame(
                oldItem: EmployeeListEntityViewModel,
                newItem: EmployeeListEntityViewModel
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: EmployeeListEntityViewModel,
                newItem: EmployeeListEntityViewModel
            ): Boolean {
                return when {
                    oldItem is EmployeeListEntityViewModel.Item && newItem is EmployeeListEntityViewModel.Item -> {
                        oldItem == newItem
                    }

                    oldItem is EmployeeListEntityViewModel.Default && newItem is EmployeeListEntityViewModel.Default -> {
                        true
                    }

                    else -> {
                        false
                    }
                }
            }
        }
    }

    val isLoading = ObservableBoolean()
    val employees = AsyncDiffScrollableList(callback)
    val isSearchEmpty = ObservableBoolean()
    val isSearchActive = ObservableBoolean()

    /**
     * Callers push raw query text here. Each push triggers a coordinator call unless the trimmed
     * text repeats the previous query.
     */
    val searchSubject = PublishSubject.create<String>()
    private val permissionFilter = EmployeePermissionFilter(
        canSignDocuments = context.filterPermissionCanSignDocuments,
        canAddResolutions = context.filterPermissionCanAddResolutions
    )

    init {
        loadEmployees(EmployeeLoadStrategy.SYNC)

        // Trimming before distinctUntilChanged means " ann" and "ann" are one query.
        // switchMapSingle drops a pending result when a newer query arrives. A failed query shows
        // an error and becomes Single.never(), so the outer stream stays subscribed for later
        // queries.
        searchSubject
            .debounce(0, TimeUnit.MILLISECONDS)
            .map { query ->
                query.trim()
            }
            .distinctUntilChanged()
            .switchMapSingle { query ->
                employeeCoordinator
                    .getEmployees(
                        context.departmentId,
                        permissionFilter,
                        query
                    )
                    .map { list ->
                        // Without a query the default employee entry is shown on top of the list
                        if (query.isEmpty()) {
                            createCompoundEmployeeViewModels(list)
                        } else {
                            createEmployeeViewModels(list)
                        }
                    }
                    .doOnSuccess { list ->
                        isSearchEmpty.set(list.isEmpty() && query.isNotEmpty())
                        isSearchActive.set(query.isNotEmpty())
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError {
                        dataErrorHandler.handle(it, messenger::showSnackbar)
                    }
                    .onErrorResumeNext(Single.never())
            }
            .observeOnUi()
            .subscribe(
                {
                    employees.update(it)
                    // This runs after doOnSuccess, so this value is the one that stays: any empty
                    // list sets it, even when there is no query.
                    isSearchEmpty.set(it.isEmpty())
                },
                {
                    dataErrorHandler.handle(it, messenger::showSnackbar)
                }
            )
            .also(compositeDisposable::add)
    }

    /**
     * The default entry is added only when defaultEmployeeId is non-null, and it is checked when
     * it equals context.employeeId. For example, with default id 5 and employeeId 5, the list
     * starts with a checked Default row followed by the sorted employees.
     */
    private fun createCompoundEmployeeViewModels(employees: List<Employee>): List<EmployeeListEntityViewModel> {
        val defaultEmployeeId = context.defaultEmployeeId
        val defaultEmployee = if (defaultEmployeeId != null) {
            listOf(
                EmployeeListEntityViewModel.Default(
                    id = defaultEmployeeId,
                    name = context.defaultEmployeeName,
                    isChecked = defaultEmployeeId == context.employeeId
                )
            )
        } else {
            listOf()
        }

        return defaultEmployee + createEmployeeViewModels(employees)
    }

    /**
     * For the names "bob", "Anna" and "alex", the case-insensitive sort gives alex, Anna, bob.
     * groupBy keeps that order and yields "a" → [alex, Anna] and "b" → [bob]. Only the first row
     * of each group gets a letter: alex gets "a", Anna gets none, bob gets "b". isChecked marks
     * the row whose id matches context.employeeId.
     */
    private fun createEmployeeViewModels(employees: List<Employee>): List<EmployeeListEntityViewModel> {
        return employees
            .sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.name })
            .groupBy { employee -> employee.name.firstOrNull()?.toString()?.lowercase() }
            .map { (key, value) ->
                value.mapIndexed { index, employee ->
                    EmployeeListEntityViewModel.Item(
                        id = employee.id,
                        name = employee.name,
                        letter = if (index == 0) key.toString() else null,
                        isChecked = employee.id == context.employeeId
                    )
                }
            }
            .flatten()
    }

    /**
     * isLoading is true from subscription until success or error. This path and the search stream
     * both call employees.update, so whichever finishes last decides what is shown.
     */
    fun loadEmployees(strategy: EmployeeLoadStrategy) {
        val departmentId = context.departmentId

        employeeCoordinator
            .getEmployees(
                departmentId = departmentId,
                strategy = strategy.requestStrategy,
                filter = permissionFilter
            )
            .map { employees -> createCompoundEmployeeViewModels(employees) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                isLoading.set(true)
            }
            .doAfterTerminate {
                isLoading.set(false)
            }
            .subscribe(
                {
                    employees.update(it)
                },
                {
                    dataErrorHandler.handle(it, messenger::showSnackbar)
                }
            )
            .also(compositeDisposable::add)
    }

    fun selectEmployee(entity: EmployeeListEntityViewModel) {
        // This works for Default and Item rows alike, since only id and name are read.
        employeeSelectionDispatcher.subject.onNext(EmployeeSelection(entity.id, entity.name))
    }
}
