/*
 * Implements AuthRepository on top of AuthApi, covering push, TOTP, password and phone logins,
 * password restore and session refresh. The TOTP, password and phone-approval calls pass their
 * ApiAuthResult through storeCredentialsIfSessionConfirmed. Unless multi-factor is still required,
 * it fetches the session and saves the user fields and tokens before the AuthResult is emitted.
 * isAuthorized and getSessionDetails read those saved tokens back, and refreshSession overwrites
 * them.
 */
package ru.brirolor.auth.repository

import ru.brirolor.core.extensions.subscribeOnIo
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import ru.brirolor.auth.entity.AuthResult
import ru.brirolor.auth.entity.PushId
import ru.brirolor.auth.entity.PushStatus
import ru.brirolor.auth.entity.SessionDetails
import ru.brirolor.auth.extensions.getHttpExceptionMessage
import ru.brirolor.auth.interactor.AuthRepository
import ru.brirolor.auth.network.AuthApi
import ru.brirolor.auth.network.model.ApiAuthPhoneError
import ru.brirolor.auth.network.model.ApiAuthResult
import ru.brirolor.auth.network.model.ApiPushStatus
import ru.brirolor.auth.network.model.ApiTotpCode
import ru.brirolor.auth.repository.mapper.AuthMapper

internal class DefaultAuthRepository(
    private val authApi: AuthApi,
    private val credentialsRepository: CredentialsRepository,
    private val mapper: AuthMapper
) : AuthRepository {

    override fun sendPushMessage(login: String): Single<PushId> {
        // The `!!` fails the Single with a NullPointerException when the response carries no
        // pushId.
        return authApi.sendPush(login)
            .map { PushId(it.pushId!!) }
            .subscribeOn(Schedulers.io())
    }

    override fun getPushStatus(id: PushId): Single<PushStatus> {
        return authApi.getPushStatus(id.id)
            .map {
                when (it.status) {
                    // An unknown status keeps the push awaiting, so polling goes on.
                    ApiPushStatus.AwaitingConfirmation, null -> PushStatus.AwaitingConfirmation
                    ApiPushStatus.Refused -> PushStatus.Refused
                    // Any Confirmed response must carry totpCode, or the `!!` turns it into an
                    // error.
                    ApiPushStatus.Confirmed -> PushStatus.Confirmed(it.totpCode!!)
                }
            }.subscribeOn(Schedulers.io())
    }

    override fun authorizeWithTotp(
        totpCode: String,
        userId: String,
        partialFactorToken: String
    ): Single<AuthResult> {
        val apiCall = authApi.authorizeWithTotp(
            body = ApiTotpCode(totpCode),
            userId = userId,
            partialFactorToken = partialFactorToken
        )
        // Credentials are saved before this Single emits, so a subscriber can rely on them being
        // present.
        return apiCall
            .flatMap { storeCredentialsIfSessionConfirmed(it) }
            .subscribeOnIo()
    }

    override fun authorizeWithPass(login: String, password: String): Single<AuthResult> {
        val apiCall = authApi.authorizeWithPass(login, password)
        return apiCall.flatMap { storeCredentialsIfSessionConfirmed(it) }.subscribeOn(Schedulers.io())
    }

    /**
     * When multiFactor.required is true, the result is only mapped, with no session call and
     * nothing stored. Otherwise requireNotNull throws on a null sid inside flatMap, and the Single
     * errors.
     */
    private fun storeCredentialsIfSessionConfirmed(result: ApiAuthResult): Single<AuthResult> {
        return if (result.multiFactor?.required == true) {
            Single.just(result).map { mapper.mapAuthResult(it) }
        } else {
            val sid = requireNotNull(result.sid)
            // The result is paired with the session so that doOnSuccess can write both. Missing
            // session fields are stored as empty strings, and the writes finish before the final
            // map emits.
            authApi.getSession("auth.sid $sid")
                .map { session -> result to session }
                .subscribeOnIo()
                .doOnSuccess { (authResult, session) ->
                    credentialsRepository.storage.putString("ru_brirolor_auth_user_id", session.userId.orEmpty())
                    credentialsRepository.storage.putString("ru_brirolor_auth_user_login", session.login.orEmpty())
                    credentialsRepository.storage.putString("ru_brirolor_auth_user_phone", session.phone.orEmpty())
                    credentialsRepository.authToken = authResult.sid.orEmpty()
                    credentialsRepository.refreshToken = authResult.refreshToken.orEmpty()
                }
                .map { mapper.mapAuthResult(it.first) }
        }
    }

    override fun authorizeWithPhone(
        phone: String,
        requestId: String?
    ): Completable {
        return authApi
            .authorizeWithPhone(phone, requestId)
            .onErrorResumeNext {
                // The error message is matched against each ApiAuthPhoneError key as a
                // case-insensitive substring, and the first match in enum order wins.
                val message = it.getHttpExceptionMessage()
                // Match the error message against the known phone auth error keys
                val apiError = if (message.isNotEmpty()) {
                    ApiAuthPhoneError.values().firstOrNull { error ->
                        message.contains(error.key, ignoreCase = true)
                    }
                } else {
                    null
                }

                // Only AuthPhoneRequestNotFound is treated as success. An empty message, a
                // different key or no match re-emits the original error.
                if (apiError == ApiAuthPhoneError.AuthPhoneRequestNotFound) Completable.complete()
                else Completable.error(it)
            }
            .subscribeOnIo()
    }

    override fun restorePassword(login: String): Completable {
        return authApi
            .restorePassword(login, templateId = "mobile-restore", channelId = "mobile")
            .subscribeOnIo()
    }

    override fun approvePhoneAuthorization(requestId: String, code: String): Single<AuthResult> {
        return authApi.approvePhoneAuthorization(requestId, code)
            .flatMap { storeCredentialsIfSessionConfirmed(it) }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Built synchronously from the currently stored tokens, without a network call.
     */
    override fun getSessionDetails(): SessionDetails {
        return SessionDetails.Default(
            refreshToken = credentialsRepository.refreshToken,
            authToken = credentialsRepository.authToken
        )
    }

    override fun isAuthorized(): Boolean {
        // Only the auth token is checked, and the refresh token may still be empty.
        return credentialsRepository.authToken.isNotEmpty()
    }

    override fun refreshSession(): Single<SessionDetails> {
        val oldAuthToken = credentialsRepository.authToken
        val oldRefreshToken = credentialsRepository.refreshToken
        // The old tokens are read before subscription, so a refresh uses whatever was stored when
        // this method ran.
        return authApi.refreshSession(oldAuthToken, oldRefreshToken)
            .doOnSuccess {
                // A null sid throws here before either token is written, which leaves the old pair
                // intact. A missing refresh token is stored as an empty string.
                credentialsRepository.authToken = it.sid!!
                credentialsRepository.refreshToken = it.refreshToken.orEmpty()
            }
            .map<SessionDetails> {
                SessionDetails.Default(
                    refreshToken = it.refreshToken,
                    authToken = it.sid!!
                )
            }
            .subscribeOnIo()
    }
}
