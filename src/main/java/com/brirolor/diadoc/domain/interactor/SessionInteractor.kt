/*
 * Holds the session-wide dependencies that SessionInteractorAction's logout uses. The
 * power-of-attorney code reads the organization box id through it. Both getters delegate straight
 * to sessionRepository.
 */
package com.brirolor.diadoc.domain.interactor

import com.brirolor.diadoc.data.repository.repos.common.SessionRepository
import com.brirolor.diadoc.data.repository.repos.sync.SyncRepository
import com.brirolor.diadoc.log.analytic.Analytics
import com.brirolor.diadoc.notification.NotificationManager
import com.brirolor.diadoc.notification.PushInteractor

import ru.brirolor.auth.AuthManager
import ru.brirolor.pinlock.PinManager

class SessionInteractor(
    val analytics: Analytics,
    val pinManager: PinManager,
    val pushInteractor: PushInteractor,
    val authManager: AuthManager,
    val syncRepository: SyncRepository,
    val sessionRepository: SessionRepository,
    val notificationManager: NotificationManager
) {

    fun getOrganizationId(): String = sessionRepository.getOrganizationId()

    fun getOrganizationBoxId(): String = sessionRepository.getOrganizationBoxId()

}
