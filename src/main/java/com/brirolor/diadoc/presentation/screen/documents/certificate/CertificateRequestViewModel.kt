/*
 * Holds the certificate sheet's dependencies and a dismissDialog event that the fragment observes
 * to close itself; nothing in this class fires it.
 */
package com.brirolor.diadoc.presentation.screen.documents.certificate

import com.brirolor.diadoc.log.analytic.Analytics
import com.brirolor.diadoc.navigation.GlobalRouter
import com.brirolor.diadoc.presentation.base.BaseViewModel
import ru.brirolor.components.environment.ResourceProvider
import ru.brirolor.livedata.DialogLiveEvent

class CertificateRequestViewModel(
    @JvmField val analytics: Analytics,
    @JvmField val globalRouter: GlobalRouter,
    @JvmField val resourceProvider: ResourceProvider
): BaseViewModel() {

    @JvmField
    val dismissDialog = DialogLiveEvent()
}
