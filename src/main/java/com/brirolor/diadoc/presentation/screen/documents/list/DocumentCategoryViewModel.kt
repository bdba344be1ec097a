/*
 * Backs the document list screen for one category with bindable state: a loading flag, empty-state
 * fields, the document rows and a filter holder. At construction it restores a filter for the
 * category, then opens three subscriptions, all held in compositeDisposable. The first maps the
 * action processor's states onto the screen fields. The second turns filter choices for this
 * category into a cached filter and a remote fetch. The third reloads from the local store when
 * the stored count changes. The first fetch is pushed only after all three are registered, and
 * receiveEmployee then derives the create permission and the certificate prompt.
 */
package com.brirolor.diadoc.presentation.screen.documents.list

import ru.brirolor.core.extensions.observeOnUi
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.brirolor.diadoc.data.db.SingleEventStorage
import com.brirolor.diadoc.domain.coordinator.DocumentCoordinator
import com.brirolor.diadoc.domain.coordinator.EmployeeOrganizationCoordinator
import com.brirolor.diadoc.domain.model.document.DocumentCategory
import com.brirolor.diadoc.domain.model.document.filter.DocumentFilter
import com.brirolor.diadoc.domain.model.document.filter.UserOrganizationAggregate
import com.brirolor.diadoc.domain.model.employee.MyEmployee
import com.brirolor.diadoc.domain.model.organization.Organization
import com.brirolor.diadoc.log.analytic.Analytics
import com.brirolor.diadoc.navigation.GlobalRouter
import com.brirolor.diadoc.presentation.base.BaseViewModel
import com.brirolor.diadoc.presentation.common.DataErrorHandler
import com.brirolor.diadoc.presentation.navigation.Screens
import com.brirolor.diadoc.presentation.screen.documents.filter.DocumentFilterContext
import com.brirolor.diadoc.presentation.screen.documents.filter.DocumentFilterDispatcher
import com.brirolor.diadoc.extensions.isHttpNotFound
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import ru.brirolor.livedata.DialogLiveEvent
import ru.brirolor.messenger.Messenger
import timber.log.Timber

class DocumentCategoryViewModel(
    val globalRouter: GlobalRouter,
    val analytics: Analytics,
    val messenger: Messenger,
    val category: DocumentCategory,
    val dataErrorHandler: DataErrorHandler,
    val documentContextBag: DocumentContextBag,
    documentCoordinator: DocumentCoordinator,
    val employeeOrganizationCoordinator: EmployeeOrganizationCoordinator,
    documentFilterDispatcher: DocumentFilterDispatcher,
    @JvmField val documentCategoryActionProcessor: DocumentCategoryActionProcessor,
    val singleEventStorage: SingleEventStorage
) : BaseViewModel(),
    LifecycleOwner {

    /**
     * Stays false until receiveEmployee's zip succeeds; createDocumentPermissionChange then tells
     * the view to read the new value.
     */
    var mayCreateDocuments: Boolean = false

    /**
     * Every field here is overwritten on each Success state from its emptyData.
     */
    val empty = DocumentCategoryEmpty()

    val isLoading = ObservableBoolean()

    @JvmField
    val documents = DocumentCategoryList()

    @JvmField
    val filterHolder = DocumentFilterHolder()

    /**
     * This view model is its own LifecycleOwner; lifecycle returns this registry, and the count
     * observer reads its state.
     */
    val viewLifecycle = LifecycleRegistry(this)

    val createDocumentPermissionChange = DialogLiveEvent()
    /**
     * Fired only when no certificate is found and the stored flag is still unset, so it appears at
     * most once while that flag is kept.
     */
    val missingCertificateDialog = DialogLiveEvent()

    init {
        // The cached filter is used only if it was saved for this category before
        val syncRepository = documentContextBag.syncRepository
        // The flag defaults to false, so a category opened for the first time starts with
        // DocumentFilter.EMPTY; it is set to true when a filter is chosen.
        val isFilterSynced = syncRepository.runtimePreferences.getBoolean(
            syncRepository.createCompoundKey("sync_document_filter", category.key), false
        )
        val initialFilter = if (isFilterSynced) {
            // Even when the flag is set, a cache miss falls back to EMPTY.
            documentContextBag.filterCache.get(category) ?: DocumentFilter.EMPTY
        } else {
            DocumentFilter.EMPTY
        }

        filterHolder.set(initialFilter)

        documentCategoryActionProcessor.build(category)
            .observeOnUi()
            .subscribe(
                Consumer { state ->
                    if (state is DocumentCategoryActionState.Success) {
                        isLoading.set(false)
                        val emptyData = state.data.emptyData
                        empty.icon.set(emptyData.icon)
                        empty.title.set(emptyData.title)
                        empty.description.set(emptyData.description)
                        empty.action.set(emptyData.action)
                        empty.actionHandler.set(emptyData.actionHandler)
                        // A Success state replaces the whole list with its entities, dropping any
                        // paging footer row.
                        documents.update(state.data.entities)
                        // A null cursor leaves the previously cached cursor in place.
                        state.cursor?.let { documentContextBag.cursorCache.put(category, it) }
                    } else if (state is DocumentCategoryActionState.Error) {
                        isLoading.set(false)
                        dataErrorHandler.handle(state.throwable, messenger::showSnackbar)
                    } else if (state is DocumentCategoryActionState.Loading) {
                        isLoading.set(true)
                    } else if (state is DocumentCategoryActionState.ChunkSuccess) {
                        // Removing State rows before appending keeps at most one footer. For
                        // example, [A, B, State(loading)] plus chunk [C] becomes [A, B, C].
                        documents.update(
                            documents.filterNot { it is DocumentCategoryEntityViewModel.State } + state.data.entities
                        )
                        state.cursor?.let { documentContextBag.cursorCache.put(category, it) }
                    } else if (state is DocumentCategoryActionState.ChunkError) {
                        // The error footer carries the cursor of the failed chunk, replacing any
                        // loading footer.
                        documents.update(
                            documents.filterNot { it is DocumentCategoryEntityViewModel.State } + DocumentCategoryEntityViewModel.State(
                                cursor = state.cursor, isError = true
                            )
                        )
                    } else if (state is DocumentCategoryActionState.ChunkLoading) {
                        documents.update(
                            documents.filterNot { it is DocumentCategoryEntityViewModel.State } + DocumentCategoryEntityViewModel.State(
                                isLoading = true
                            )
                        )
                    } else {
                        // In RxJava an exception thrown in onNext reaches the error consumer
                        // below, which ends this subscription.
                        throw NoWhenBranchMatchedException()
                    }
                },
                { dataErrorHandler.handle(it, messenger::showSnackbar) }
            )
            .also { compositeDisposable.add(it) }

        // Selections for other categories are dropped; a null filter becomes EMPTY, which clears
        // the filter.
        documentFilterDispatcher.observe()
            .filter { selection -> selection.category == category }
            .map { it.filter ?: DocumentFilter.EMPTY }
            .observeOnUi()
            .subscribe(
                Consumer { filter ->
                    filterHolder.set(filter)
                    val filterSyncRepository = documentContextBag.syncRepository
                    // Marking the category as synced makes the next construction restore this
                    // filter from filterCache.
                    filterSyncRepository.runtimePreferences.preferences.put(
                        filterSyncRepository.createCompoundKey("sync_document_filter", category.key), true
                    )
                    documentContextBag.filterCache.put(category, filter)
                    // A newly chosen filter is always fetched with the REMOTE strategy.
                    documentCategoryActionProcessor.pushFetch(filter, DocumentFilterFetchStrategy.REMOTE)
                },
                { dataErrorHandler.handle(it, messenger::showSnackbar) }
            )
            .also { compositeDisposable.add(it) }

        val documentInteractor = documentCoordinator.documentInteractor
        val organizationBoxId = documentInteractor.sessionInteractor.getOrganizationBoxId()
        val documentRepository = documentInteractor.documentRepository
        val categoryData = documentRepository.documentMapper.map(category)
        // The count query runs on the io scheduler and its value is mapped to Unit, so any
        // emission acts only as a change signal.
        documentRepository.documentDatabase.dao.observeCount(organizationBoxId, categoryData)
            .subscribeOn(Schedulers.io())
            .map { Unit }
            .subscribe(
                Consumer {
                    // isAtLeast(INITIALIZED) holds for every state except DESTROYED, so a count
                    // change refetches only while viewLifecycle is DESTROYED. The store holds the
                    // unfiltered list, so a filtered one is not reloaded from it (its own fetch
                    // changes the count too, and would be replaced).
                    if (filterHolder.get().isEmpty() && !viewLifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
                        // The unfiltered reload uses the LOCAL strategy, reading the store without
                        // a network call.
                        documentCategoryActionProcessor.pushFetch(filterHolder.get(), DocumentFilterFetchStrategy.LOCAL)
                    }
                },
                { Timber.e(it) }
            )
            .also { compositeDisposable.add(it) }

        // This is the first fetch, pushed after every subscription above is registered, with
        // whatever filter init restored.
        documentCategoryActionProcessor.pushFetch(filterHolder.get(), DocumentFilterFetchStrategy.LOCAL_REMOTE_ON_MODIFY)

        // Each call to receiveEmployee adds a new subscription, so calling it again repeats the
        // whole permission and certificate check.
        receiveEmployee()
    }

    fun navigateFilter() {
        // The filter screen receives the current filter together with the category it belongs to.
        val context = DocumentFilterContext(filterHolder.get(), category)

        globalRouter.router.navigateTo(Screens.DocumentFilter(context))
    }

    fun receiveEmployee() {

        // zip needs all three sources to succeed; any error skips the whole update. Certificates
        // only count as present or absent; the server's 404 means none.
        Single.zip(
            employeeOrganizationCoordinator.myEmployeeInteractor.getMyEmployee(),
            employeeOrganizationCoordinator.organizationInteractor.getActiveOrganization(),
            employeeOrganizationCoordinator.certificateInteractor.getCertificates().map { it.isNotEmpty() }
                .onErrorResumeNext { if (it.isHttpNotFound()) Single.just(false) else Single.error(it) },
            Function3 { employee: MyEmployee, organization: Organization, hasCertificate: Boolean ->
                // An organisation in liquidation takes no new documents.
                UserOrganizationAggregate(employee.permissions, organization.liquidationDate == null, hasCertificate)
            }
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer { aggregate ->
                    val permissions = aggregate.permissions
                    // The result needs a valid organisation, the create flag, and at least one of
                    // sign or request. For example, valid, create true, sign false, request true
                    // gives true; a set liquidation date gives false whatever the permissions.
                    mayCreateDocuments = aggregate.isOrganizationValid && permissions.run {
                        mayCreateDocuments && (mayRequestResolutions or maySignDocuments)
                    }

                    // The event fires after every successful check, even when the value is
                    // unchanged.
                    createDocumentPermissionChange.show()

                    val isAlreadyShowMissingCerificateDialog: Boolean = singleEventStorage.preferences.sharedPreferences
                        .getBoolean("MISSING_CERTIFICATE_ALREADY_SHOW_KEY", false)
                    // Once the flag is stored, the dialog stays hidden on later checks even if
                    // certificates are still missing.
                    if (!aggregate.hasCertificate && !isAlreadyShowMissingCerificateDialog) {
                        missingCertificateDialog.show()
                        singleEventStorage.preferences.putBoolean("MISSING_CERTIFICATE_ALREADY_SHOW_KEY", true)
                    }
                },
                { dataErrorHandler.handle(it) }
            )
            .also { compositeDisposable.add(it) }
    }

    /**
     * Returns the registry held in viewLifecycle.
     */
    override val lifecycle: Lifecycle get() = viewLifecycle
}
