/*
 * Sends push-token registration and delivery confirmations to PushApi as deferred Completables.
 * Both calls go through request, which checks the API client and the session only when the
 * Completable is subscribed. It then passes an authorization value built from the session id.
 */
package ru.brirolor.push.repository

import io.reactivex.Completable
import ru.brirolor.push.PushCredentials
import ru.brirolor.push.network.ApiPushToken
import ru.brirolor.push.network.PushApi

/**
 * Репозиторий пуш-нотификаций
 */
class PushRepository(
    private val pushApi: PushApi?,
    private val pushCredentials: PushCredentials
) {

    /**
     * The service name is picked on each subscription: Fcm when Google Play services are
     * available, Hms otherwise.
     */
    fun registerToken(token: String): Completable = request { api, authorization ->
        val service = if (pushCredentials.isGooglePlayServicesAvailable) "Fcm" else "Hms"
        api.registerToken(authorization, ApiPushToken(token, pushCredentials.appId, service))
    }

    fun approveDelivery(messageId: String): Completable = request { api, authorization ->
        api.approveDelivery(authorization, messageId)
    }

    /**
     * Without a client or a session the request fails instead of going out unauthorised.
     */
    private fun request(call: (PushApi, String) -> Completable): Completable = Completable.defer {
        val api = pushApi ?: return@defer Completable.error(IllegalStateException("Push API is not configured"))
        val sessionId = pushCredentials.sessionId ?: return@defer Completable.error(IllegalStateException("No session"))
        call(api, "auth.sid $sessionId")
    }
}
