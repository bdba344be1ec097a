/*
 * Backs the settings screen by loading the organization and its certificate check together, once,
 * when the model is built. isLoading is true while that request is running. On success the title,
 * the INN line and the DSS flag are filled in. On failure the error goes to dataErrorHandler,
 * which reports it through a snackbar. The PIN flags and the dialog event are never written here;
 * SettingsFragment drives them through the public dependencies.
 */
package com.brirolor.diadoc.presentation.screen.settings

import androidx.databinding.ObservableBoolean
import com.brirolor.diadoc.domain.coordinator.OrganizationCertificateCoordinator
import com.brirolor.diadoc.log.analytic.Analytics
import com.brirolor.diadoc.navigation.GlobalRouter
import com.brirolor.diadoc.presentation.base.BaseViewModel
import com.brirolor.diadoc.presentation.common.AuthDispatcher
import com.brirolor.diadoc.presentation.common.DataErrorHandler
import com.brirolor.diadoc2.R
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import ru.brirolor.chat.ChatManager
import ru.brirolor.components.environment.ResourceProvider
import ru.brirolor.livedata.DialogLiveEvent
import ru.brirolor.livedata.ObservableString
import ru.brirolor.messenger.Messenger
import ru.brirolor.pinlock.PinManager

/**
 * VM для [SettingsFragment]
 */
class SettingsViewModel(
    val analytics: Analytics,
    val globalRouter: GlobalRouter,
    val messenger: Messenger,
    val pinManager: PinManager,
    val chatManager: ChatManager,
    val authDispatcher: AuthDispatcher,
    val dataErrorHandler: DataErrorHandler,
    val resourceProvider: ResourceProvider,
    organizationCertificateCoordinator: OrganizationCertificateCoordinator,
) : BaseViewModel() {
    val organizationTitle = ObservableString()
    val organizationRequisites = ObservableString()
    /**
     * Never fired in this class; SettingsFragment observes it and shows the support-phone dialog.
     */
    val supportPhoneDialog = DialogLiveEvent()
    val isLoading = ObservableBoolean()

    /**
     * These three flags are written only by SettingsFragment.onStart from stored PIN settings.
     */
    val isPinCheckAvailable = ObservableBoolean()
    val isFingerprintCheckActive = ObservableBoolean()
    val isFingerprintCheckSupported = ObservableBoolean()
    val hasDssCertificate = ObservableBoolean()

    init {
        val organization = organizationCertificateCoordinator.getOrganization()
        val certificateCheck = organizationCertificateCoordinator.checkCertificates()

        // zip waits for both sources and keeps only the certificate result, and a failure in
        // either one goes to the error callback. doAfterTerminate clears isLoading after success
        // or error, but not when the subscription is disposed.
        compositeDisposable.add(
            Single.zip(organization, certificateCheck) { _, cert -> cert }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { isLoading.set(true) }
                .doAfterTerminate { isLoading.set(false) }
                .subscribe(
                    { certificateCheckInfo ->
                        certificateCheckInfo.title.let {
                            organizationTitle.set(it)
                        }

                        // The requisites value is passed as the only format argument of
                        // organization_inn_template.
                        organizationRequisites.set(
                            resourceProvider.getString(
                                R.string.organization_inn_template,
                                certificateCheckInfo.requisites,
                            ),
                        )

                        hasDssCertificate.set(certificateCheckInfo.hasDssCertificate)
                    },
                    {
                        // On error every field keeps its previous value, which is empty on this
                        // first load.
                        dataErrorHandler.handle(it, messenger::showSnackbar)
                    },
                ),
        )
    }
}
