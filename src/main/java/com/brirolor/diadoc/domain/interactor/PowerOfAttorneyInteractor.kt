package com.brirolor.diadoc.domain.interactor

import com.brirolor.diadoc.data.repository.repos.powerOfAttorney.PowerOfAttorneyRepository
import com.brirolor.diadoc.log.analytic.Analytics
import com.brirolor.diadoc.log.analytic.AnalyticsAttorney
import com.brirolor.diadoc.log.common.Event

class PowerOfAttorneyInteractor(
    val sessionInteractor: SessionInteractor,
    val analytics: Analytics,
    val powerOfAttorneyRepository: PowerOfAttorneyRepository
) {

    /**
     * Logs a business event tagged with the current user id and organization box id. Both are read
     * at click time, so they match the active session.
     */
    fun handleAttorneyHowToWorkLinkClick() {
        val attorney: AnalyticsAttorney = analytics.attorney
        val userId = sessionInteractor.authManager.getUserId()
        val boxId = attorney.sessionRepository.getOrganizationBoxId()
        attorney.track.invoke(
            Event.Business(
                "how_to_work_with_attorney_link_clicked",
                mapOf("userId" to userId, "boxId" to boxId)
            )
        )
    }

}
