/*
 * Loads one department by the id in the screen context and publishes it into bindable fields for
 * the details screen. The constructor starts the load at once: the record is read on the IO
 * scheduler, mapped to a domain object and expanded into a hierarchy aggregate by the coordinator.
 * The result is then delivered on the main thread to the name, address, requisites and departments
 * fields. The subscription is kept in the base class's compositeDisposable.
 */
package com.brirolor.diadoc.presentation.screen.department

import androidx.databinding.ObservableArrayList

import com.brirolor.diadoc.domain.coordinator.department.DepartmentCoordinator
import com.brirolor.diadoc.domain.model.common.DepartmentAggregate
import com.brirolor.diadoc.presentation.base.BaseViewModel
import com.brirolor.diadoc.presentation.common.DataErrorHandler
import com.brirolor.diadoc.presentation.common.ResourceSpannableDecorator
import com.brirolor.diadoc2.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ru.brirolor.components.environment.ResourceProvider
import ru.brirolor.livedata.ObservableCompoundField
import ru.brirolor.livedata.ObservableString
import ru.brirolor.messenger.Messenger

class DepartmentDetailsViewModel(
    private val messenger: Messenger,
    @JvmField val context: DepartmentDetailsContext,
    private val resourceProvider: ResourceProvider,
    private val dataErrorHandler: DataErrorHandler,
    departmentCoordinator: DepartmentCoordinator,
    private val resourceSpannableDecorator: ResourceSpannableDecorator,
    @JvmField val departmentDispatcher: DepartmentDispatcher
) : BaseViewModel() {

    @JvmField
    val name = ObservableCompoundField<CharSequence, String>()
    @JvmField
    val address = ObservableString()
    @JvmField
    val requisites = ObservableString()
    @JvmField
    val departments = ObservableArrayList<DepartmentDetailsItemViewModel>()

    init {
        val departmentId = context.departmentId
        // A non-null organizationBoxId selects the contractor department repository; otherwise the
        // own department repository is read, and both branches run the same chain.
        val department = if (context.organizationBoxId != null) {
            val repository = departmentCoordinator.contractorDepartmentInteractor.contractorDepartmentRepository
            // subscribeOn applies to the whole upstream, so the DAO read runs on the IO scheduler
            // even though the call comes after map.
            repository.database.dao.get(departmentId)
                .map { repository.toDomain(it) }
                .subscribeOn(Schedulers.io())
                .flatMap { departmentCoordinator.getHierarchyAggregate(it) }
        } else {
            val repository = departmentCoordinator.departmentInteractor.departmentRepository
            repository.database.dao.get(departmentId)
                .map { repository.toDomain(it) }
                .subscribeOn(Schedulers.io())
                .flatMap { departmentCoordinator.getHierarchyAggregate(it) }
        }

        // observeOn moves delivery to the main thread before any observable field is written.
        compositeDisposable.add(
            department
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ aggregate ->
                    name.apply {
                        set(resourceSpannableDecorator.decorateSecondaryText(aggregate.name, aggregate.abbreviation), aggregate.name)
                    }

                    address.set(aggregate.address)
                    requisites.set(aggregate.requisites)

                    val leaves = ArrayList<DepartmentDetailsItemViewModel>().apply {
                        // The root entry takes its title from a string resource, has empty second
                        // and third values, and is the only item built with true.
                        add(
                            DepartmentDetailsItemViewModel(
                                resourceProvider.getString(R.string.department_root_name),
                                "",
                                "",
                                true
                            )
                        )

                        // parentDepartments is reversed before mapping, so parents [P1, P2] give
                        // the items root, P2, P1, current; a null list adds no parent items.
                        addAll(aggregate.parentDepartments.orEmpty().asReversed().map { createLeafDepartmentItemViewModel(it) })

                        // The current department closes the chain without its requisites and address
                        add(
                            createLeafDepartmentItemViewModel(
                                DepartmentAggregate(
                                    aggregate.id,
                                    aggregate.name,
                                    "",
                                    "",
                                    aggregate.abbreviation,
                                    aggregate.parentDepartments,
                                    aggregate.isVisible
                                )
                            )
                        )
                    }

                    departments.addAll(leaves)
                }, {
                    // An error in the read, mapping or aggregate step ends the stream and is
                    // passed to the handler with showSnackbar as the display callback.
                    dataErrorHandler.handle(it, messenger::showSnackbar)
                })
        )
    }

    fun createLeafDepartmentItemViewModel(dept: DepartmentAggregate): DepartmentDetailsItemViewModel {
        // The third value joins the non-empty values of requisites and address with ", ":
        // requisites "R" and address "A" give "R, A", only "R" gives "R", and the current
        // department, built with both empty, gets an empty string.
        return DepartmentDetailsItemViewModel(
            resourceSpannableDecorator.decorateSecondaryText(dept.name, dept.abbreviation),
            dept.address,
            sequenceOf(dept.requisites, dept.address).filter(String::isNotEmpty).joinToString(),
            false
        )
    }
}
