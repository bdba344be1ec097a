/*
 * Loads the organizations for a list screen and exposes them to data binding through an observable
 * list and a loading flag. Construction starts the first load. Each load asks the coordinator for
 * aggregates, sorts them by title and turns them into item view models, then switches to the main
 * thread. The result replaces the list contents. Errors go to handlers for auth, timeout and
 * unavailability. Subscriptions are kept in the base class's compositeDisposable.
 */
package com.brirolor.diadoc.presentation.screen.organization

import androidx.databinding.ObservableBoolean

import com.brirolor.diadoc.domain.coordinator.OrganizationCoordinator
import com.brirolor.diadoc.domain.interactor.RequestStrategy
import com.brirolor.diadoc.domain.interactor.SessionInteractor
import com.brirolor.diadoc.domain.model.organization.OrganizationAggregate
import com.brirolor.diadoc.log.analytic.Analytics
import com.brirolor.diadoc.navigation.GlobalRouter
import com.brirolor.diadoc.presentation.base.BaseViewModel
import com.brirolor.diadoc.presentation.common.AuthDispatcher
import com.brirolor.diadoc.presentation.common.DataErrorHandler
import com.brirolor.diadoc.presentation.screen.documents.list.DocumentsUpdateDispatcher

import io.reactivex.android.schedulers.AndroidSchedulers

import ru.brirolor.chat.ChatManager
import ru.brirolor.messenger.Messenger

class OrganizationListViewModel(
    @JvmField val globalRouter: GlobalRouter,
    val analytics: Analytics,
    val messenger: Messenger,
    @JvmField val chatManager: ChatManager,
    val authDispatcher: AuthDispatcher,
    val dataErrorHandler: DataErrorHandler,
    val sessionInteractor: SessionInteractor,
    val documentsUpdateDispatcher: DocumentsUpdateDispatcher,
    val organizationCoordinator: OrganizationCoordinator
) : BaseViewModel() {

    @JvmField
    val organizations = OrganizationObservableList()
    @JvmField
    val isLoading = ObservableBoolean()

    init {
        // Running in init starts the first load as soon as the view model exists; later reloads
        // call loadContent again with another strategy.
        loadContent(RequestStrategy.LOCAL_OR_REMOTE)
    }

    fun loadContent(strategy: RequestStrategy) {
        // Sorting and mapping run before observeOn, so only the list update and flag changes
        // happen on the main thread. isLoading is cleared after both success and error.
        compositeDisposable.add(
            organizationCoordinator.getOrganizations(strategy)
                .map { sorted(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { isLoading.set(true) }
                .doAfterTerminate { isLoading.set(false) }
                .subscribe({ organizationItems ->
                    organizations.update(organizationItems)
                }) { throwable ->
                    val showSnackbarFunction: (Int) -> Unit = messenger::showSnackbar
                    // Unauthorized errors open authentication, while timeout and unavailable
                    // errors both show a snackbar with the Int that handle passes.
                    throwable.handle(
                        unauthorizedHandler = authDispatcher::showAuth,
                        timeoutHandler = showSnackbarFunction,
                        unavailableHandler = showSnackbarFunction
                    )
                }
        )
    }

    /**
     * sortedBy is stable and uses natural String order, so titles "Beta", "alpha" stay in that
     * order, and equal titles keep their input order.
     */
    private fun sorted(organizations: List<OrganizationAggregate>): List<OrganizationListItemViewModel> {
        return organizations
            .asSequence()
            .sortedBy { it.title }
            .map { org ->
                OrganizationListItemViewModel(
                    id = org.id,
                    boxId = org.boxId,
                    title = org.title,
                    requisites = org.requisites,
                    documentsCount = org.documentsCount
                )
            }
            .toList()
    }

}
