/*
 * Drives a screen that waits for a remote crypto operation, identified by a task id, to finish.
 * The init block fills in default texts and help references. It then subscribes, once, to a
 * five-second poll of the coordinator merged with stages that the coordinator pushes for the same
 * task. Each stage either rewrites the data-binding fields or publishes a SigningResult on the
 * dispatcher and leaves the screen. The last stage seen is kept so that navigateBack can decide
 * whether leaving needs a confirmation dialog.
 */
package com.brirolor.diadoc.presentation.screen.dss

import com.brirolor.diadoc.extensions.isConnectionError
import ru.brirolor.core.extensions.observeOnUi
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.brirolor.diadoc.domain.coordinator.dss.DssCryptoCoordinator
import com.brirolor.diadoc.domain.model.dss.SignObjectType
import com.brirolor.diadoc.domain.model.dss.request.DssCryptoStage
import com.brirolor.diadoc.domain.model.dss.result.SigningResult
import com.brirolor.diadoc.navigation.GlobalRouter
import com.brirolor.diadoc.presentation.base.BaseViewModel
import com.brirolor.diadoc.presentation.common.DataErrorHandler
import com.brirolor.diadoc.presentation.common.ResourceSpannableDecorator
import com.brirolor.diadoc.presentation.common.SigningDispatcher
import com.brirolor.diadoc.presentation.navigation.Screens
import com.brirolor.diadoc2.R
import io.reactivex.Observable
import io.reactivex.functions.Predicate
import ru.brirolor.chat.ChatManager
import ru.brirolor.components.environment.ResourceProvider
import ru.brirolor.livedata.DialogLiveEvent
import ru.brirolor.livedata.ObservableCompoundString
import ru.brirolor.messenger.Messenger
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * The context supplies objectType, taskId, patchedContentId and attorneyInfo, which choose and
 * feed the polling chain started in init.
 */
class DssCryptoViewModel(
    val globalRouter: GlobalRouter,
    context: DssCryptoContext,
    private val messenger: Messenger,
    val chatManager: ChatManager,
    private val dataErrorHandler: DataErrorHandler,
    resourceProvider: ResourceProvider,
    dssCryptoCoordinator: DssCryptoCoordinator,
    private val signingDispatcher: SigningDispatcher,
    resourceSpannableDecorator: ResourceSpannableDecorator,
) : BaseViewModel() {

    /**
     * Stays 0 unless a UserHasUnconfirmedOperation stage sets it to 1.
     */
    @JvmField val badge: ObservableInt = ObservableInt()
    /**
     * The title, description and action fields hold string resource ids and resolve them through
     * resourceProvider::getString.
     */
    @JvmField val title: ObservableCompoundString<Int> = ObservableCompoundString(resourceProvider::getString)
    @JvmField val description: ObservableCompoundString<Int> = ObservableCompoundString(resourceProvider::getString)
    val errorDialog: DialogLiveEvent = DialogLiveEvent()
    val cancellationDialog: DialogLiveEvent = DialogLiveEvent()
    @JvmField val actionPrimary: ObservableCompoundString<Int> = ObservableCompoundString(resourceProvider::getString)
    /**
     * Set to null when a Timeout stage arrives, so that stage has no primary click action.
     */
    @JvmField val actionPrimaryHandler: ObservableField<(() -> Unit)?> = ObservableField()
    @JvmField val actionSecondary: ObservableCompoundString<Int> = ObservableCompoundString(resourceProvider::getString)
    @JvmField val actionSecondaryHandler: ObservableField<(() -> Unit)?> = ObservableField()
    @JvmField val references: ObservableArrayList<DssCryptoReferenceItemViewModel> = ObservableArrayList()
    /**
     * Starts true and is cleared only by the Timeout and UserHasUnconfirmedOperation stages.
     */
    @JvmField val isWaitingConfirmation: ObservableBoolean = ObservableBoolean()
    /**
     * Only the PostProcessing stage sets this, and nothing here resets it.
     */
    @JvmField val isPostProcessingActive: ObservableBoolean = ObservableBoolean()
    /**
     * Written in doOnNext before observeOnUi, so with Observable.interval it is set on the
     * computation scheduler; navigateBack reads it.
     */
    private var lastCryptoStage: DssCryptoStage? = null

    init {
        title.setValue(R.string.dss_crypto_default_title)
        description.setValue(R.string.dss_crypto_default_description)
        actionPrimary.setValue(R.string.dss_crypto_default_action)
        // Until a stage replaces it, the primary action opens the DssCryptoApp screen.
        actionPrimaryHandler.set { globalRouter.router.navigateTo(Screens.DssCryptoApp) }
        isWaitingConfirmation.set(true)
        // Maps each tag that decorateUrls looks for in the help texts to the URL string that
        // replaces it.
        val urlTagsToTheirValues = mapOf(
            "dss_crypto_app_url" to resourceProvider.getString(R.string.mydss_store_url),
            "dss_crypto_instruction_url" to resourceProvider.getString(R.string.dss_crypto_how_to_setup_url),
            "dss_crypto_read_the_article_url" to resourceProvider.getString(R.string.dss_crypto_app_install_article_url),
        )
        // Three help entries, each with its own title, URL-decorated content and separate
        // ObservableBoolean.
        references.addAll(
            listOf(
                DssCryptoReferenceItemViewModel(
                    resourceProvider.getString(R.string.dss_crypto_help_item_forgot_password_title),
                    resourceSpannableDecorator.decorateUrls(R.string.dss_crypto_help_item_forgot_password_content, urlTagsToTheirValues),
                    ObservableBoolean(),
                ),
                DssCryptoReferenceItemViewModel(
                    resourceProvider.getString(R.string.dss_crypto_help_item_no_operation_title),
                    resourceSpannableDecorator.decorateUrls(R.string.dss_crypto_help_item_no_operation_content, urlTagsToTheirValues),
                    ObservableBoolean(),
                ),
                DssCryptoReferenceItemViewModel(
                    resourceProvider.getString(R.string.dss_crypto_help_item_no_application_title),
                    resourceSpannableDecorator.decorateUrls(R.string.dss_crypto_help_item_no_application_content, urlTagsToTheirValues),
                    ObservableBoolean(),
                )
            )
        )

        // Both branches wait 5 s before the first request and then poll every 5 s. takeUntil
        // passes on the stage for which checkFinish is true and then stops polling. For example,
        // if the third poll finishes, about 15 s pass and three stages go downstream. For any
        // other object type, the final mapping is completeOfflineOperation with the taskId.
        with(context) {
            // Poll the operation state every 5 seconds until it is finished
            val cryptoStageOrError = when (objectType) {
                // Document signing reads stages through getSigningCryptoStage, and checkErrors
                // maps each one using patchedContentId and attorneyInfo.
                SignObjectType.Document -> Observable.interval(5L, 5L, TimeUnit.SECONDS)
                    .flatMapSingle { dssCryptoCoordinator.getSigningCryptoStage(taskId) }
                    .takeUntil(Predicate { dssCryptoCoordinator.checkFinish(it) })
                    .flatMapSingle { dssCryptoCoordinator.checkErrors(it, patchedContentId, attorneyInfo) }

                else -> Observable.interval(5L, 5L, TimeUnit.SECONDS)
                    .flatMapSingle { dssCryptoCoordinator.getCryptoStage(taskId) }
                    .takeUntil(Predicate { dssCryptoCoordinator.checkFinish(it) })
                    .flatMapSingle { dssCryptoCoordinator.completeOfflineOperation(it, taskId) }
            }

            // Merging with stageSubject, filtered by taskId, lets pushed stages for this task
            // share the same handling. Because the subject stays in the merge, the subscription
            // does not end when polling completes. It lives until compositeDisposable is cleared,
            // and stream errors are only logged through Timber.
            cryptoStageOrError
                .mergeWith(
                    dssCryptoCoordinator.stageSubject
                        .filter { it.taskId == taskId }
                )
                .doOnNext { lastCryptoStage = it }
                .observeOnUi()
                .subscribe(
                    {
                        // Terminal stages publish a SigningResult before navigating back, so the
                        // caller learns the outcome whatever the next screen does.
                        when (it) {
                            is DssCryptoStage.Error -> {
                                // A connection error only shows a snackbar and keeps the user on
                                // this screen.
                                if (it.error.isConnectionError()) {
                                    dataErrorHandler.handle(it.error, this@DssCryptoViewModel.messenger::showSnackbar)
                                } else {
                                    // Any other error reports failure, leaves the screen, shows
                                    // the error dialog and then passes the error to the handler
                                    // without a snackbar callback.
                                    this@DssCryptoViewModel.signingDispatcher.subject.onNext(SigningResult.Error)
                                    this@DssCryptoViewModel.globalRouter.navigateBack()
                                    this@DssCryptoViewModel.errorDialog.show()
                                    dataErrorHandler.handle(it.error)
                                }
                            }

                            is DssCryptoStage.Failure -> {
                                // Failure ends the same way as a non-connection Error, minus the
                                // handler call.
                                this@DssCryptoViewModel.signingDispatcher.subject.onNext(SigningResult.Error)
                                this@DssCryptoViewModel.globalRouter.navigateBack()
                                this@DssCryptoViewModel.errorDialog.show()
                            }

                            is DssCryptoStage.Timeout -> {
                                // Timeout keeps the user here and switches the texts; the only
                                // action left is the secondary one, which goes back.
                                title.setValue(R.string.dss_crypto_status_timeout_title)
                                description.setValue(R.string.dss_crypto_status_timeout_description)
                                actionPrimary.run {
                                    // setValue takes a resource id, so the primary label is
                                    // cleared directly. transformLabel, when present, is applied
                                    // to an empty string to produce value, and label is then
                                    // emptied.
                                    transformLabel?.let { transform -> value.set(transform("")) }
                                    label.set("")
                                }
                                actionPrimaryHandler.set(null)
                                actionSecondary.setValue(R.string.dss_crypto_status_timeout_action)
                                actionSecondaryHandler.set(globalRouter::navigateBack)
                                isWaitingConfirmation.set(false)
                            }

                            is DssCryptoStage.Canceled -> {
                                // Cancellation reports Canceled, leaves, and shows a snackbar
                                // instead of a dialog.
                                this@DssCryptoViewModel.signingDispatcher.subject.onNext(SigningResult.Canceled)
                                this@DssCryptoViewModel.globalRouter.navigateBack()
                                this@DssCryptoViewModel.messenger.showSnackbar(R.string.dss_crypto_status_canceled)
                            }

                            is DssCryptoStage.Completed -> {
                                // Completed is the only stage whose result carries the stage's
                                // files.
                                this@DssCryptoViewModel.signingDispatcher.subject.onNext(SigningResult.Completed(it.files))
                                this@DssCryptoViewModel.globalRouter.navigateBack()
                            }

                            is DssCryptoStage.InProgress -> {
                                // Do nothing
                            }

                            is DssCryptoStage.PostProcessing -> {
                                // Only raises the flag; the screen stays open until a later stage
                                // arrives.
                                isPostProcessingActive.set(true)
                            }

                            is DssCryptoStage.PostProcessingError -> {
                                // Leaves the screen without publishing any SigningResult and
                                // reports the error through a snackbar.
                                this@DssCryptoViewModel.globalRouter.navigateBack()
                                dataErrorHandler.handle(it.error, this@DssCryptoViewModel.messenger::showSnackbar)
                            }

                            is DssCryptoStage.UserHasUnconfirmedOperation -> {
                                // Points the user to the DssCryptoApp screen to deal with pending
                                // operations, with going back as the secondary action.
                                badge.set(1)
                                title.setValue(R.string.dss_crypto_status_unconfirmed_operations_title)
                                description.setValue(R.string.dss_crypto_status_unconfirmed_operations_description)
                                actionPrimary.setValue(R.string.dss_crypto_status_unconfirmed_operations_action_primary)
                                actionPrimaryHandler.set {
                                    globalRouter.router.navigateTo(Screens.DssCryptoApp)
                                }
                                actionSecondary.setValue(R.string.dss_crypto_status_unconfirmed_operations_action_secondary)
                                actionSecondaryHandler.set(globalRouter::navigateBack)
                                isWaitingConfirmation.set(false)
                            }
                        }
                    },
                    Timber::e
                )
                .also { compositeDisposable.add(it) }
        }
    }

    /**
     * Before any stage arrives, or while the last one is InProgress, asks for confirmation through
     * cancellationDialog; after any other stage, such as Timeout, it goes straight back.
     */
    fun navigateBack() {
        if (lastCryptoStage == null || lastCryptoStage is DssCryptoStage.InProgress) {
            cancellationDialog.show()
        } else {
            globalRouter.navigateBack()
        }
    }
}
