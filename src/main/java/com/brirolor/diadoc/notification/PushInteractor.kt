/*
 * Registers a push token with the push module and stores it in PushRepository only after the
 * registration completes. A failed registration leaves the stored token unchanged.
 */
package com.brirolor.diadoc.notification

import com.brirolor.diadoc.notification.repository.ITokenRepository
import io.reactivex.Completable

class PushInteractor(val pushRepository: PushRepository, val tokenRepository: ITokenRepository) {

    /**
     * Registers the device's push token for the signed-in user and remembers it.
     */
    fun registerToken(token: String): Completable =
        pushRepository.pushManager.getPushInteractor().registerToken(token)
            .doOnComplete { pushRepository.registeredToken = token }
}
