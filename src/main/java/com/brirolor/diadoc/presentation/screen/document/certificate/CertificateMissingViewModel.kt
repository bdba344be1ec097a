/*
 * Holds the analytics, global router and resource provider for the missing-certificate screen and
 * adds no behavior of its own to BaseViewModel.
 */
package com.brirolor.diadoc.presentation.screen.document.certificate

import com.brirolor.diadoc.log.analytic.Analytics
import com.brirolor.diadoc.navigation.GlobalRouter
import com.brirolor.diadoc.presentation.base.BaseViewModel
import ru.brirolor.components.environment.ResourceProvider

class CertificateMissingViewModel(
    @JvmField val analytics: Analytics,
    @JvmField val globalRouter: GlobalRouter,
    @JvmField val resourceProvider: ResourceProvider
) : BaseViewModel() {

}
