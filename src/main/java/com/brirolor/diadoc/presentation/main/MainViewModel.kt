/*
 * Holds the main screen's state: it tags analytics with the current user, then keeps documentCount
 * filled with the organization's document counter. Loading runs once at construction and again on
 * every signal from the documents update dispatcher, with results delivered on the UI thread. It
 * is skipped while the session has no organization id.
 */
package com.brirolor.diadoc.presentation.main

import ru.brirolor.core.extensions.observeOnUi
import androidx.lifecycle.MutableLiveData
import com.brirolor.diadoc.data.db.SingleEventStorage
import com.brirolor.diadoc.domain.interactor.OrganizationInteractor
import com.brirolor.diadoc.domain.interactor.SessionInteractor
import com.brirolor.diadoc.log.analytic.Analytics
import com.brirolor.diadoc.navigation.GlobalRouter
import com.brirolor.diadoc.notification.PushInteractor
import com.brirolor.diadoc.presentation.base.BaseViewModel
import com.brirolor.diadoc.presentation.common.DataErrorHandler
import com.brirolor.diadoc.presentation.screen.documents.list.DocumentsUpdateDispatcher
import ru.brirolor.auth.AuthManager
import ru.brirolor.chat.ChatManager
import ru.brirolor.livedata.DialogLiveEvent
import timber.log.Timber

class MainViewModel(
    val globalRouter: GlobalRouter,
    analytics: Analytics,
    val authManager: AuthManager,
    val chatManager: ChatManager,
    val sessionInteractor: SessionInteractor,
    val pushInteractor: PushInteractor,
    val singleEventStorage: SingleEventStorage,
    private val organizationInteractor: OrganizationInteractor,
    documentsUpdateDispatcher: DocumentsUpdateDispatcher,
    private val dataErrorHandler: DataErrorHandler

    ) : BaseViewModel() {

    /**
     * Receives each counter value from loadInfo and keeps its last value while no organization is
     * selected.
     */
    val documentCount = MutableLiveData<Int>()

    val authNavigationRequest = DialogLiveEvent()

    init {
        analytics.setUserContext(authManager.getUserId())
        // A failure from the dispatcher is passed to dataErrorHandler and ends that stream, so
        // later updates no longer trigger reloads.
        compositeDisposable.add(
            documentsUpdateDispatcher.observe()
                .observeOnUi()
                .subscribe(
                    { loadInfo() },
                    { dataErrorHandler.handle(it) }
                )
        )

        loadInfo()
    }

    /** Logs a failure of work started for the screen; the user is not told. */
    fun onError(throwable: Throwable) {
        dataErrorHandler.handle(throwable)
    }

    /**
     * Each call opens a new counter subscription rather than replacing an earlier one. Its errors
     * are only logged to Timber and are not given to dataErrorHandler.
     */
    fun loadInfo() {
        // Counters are only loaded once an organization is selected
        if (sessionInteractor.sessionRepository.getOrganizationId().isNotEmpty())
            organizationInteractor
                .observeCounter()
                .observeOnUi()
                .subscribe(
                    documentCount::setValue
                ) { Timber.e(it) }
                .disposeLater()
    }
}
