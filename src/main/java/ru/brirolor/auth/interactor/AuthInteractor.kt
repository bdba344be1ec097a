package ru.brirolor.auth.interactor

import io.reactivex.Observable
import io.reactivex.Single

import ru.brirolor.auth.entity.AuthResult
import ru.brirolor.auth.entity.PushStatus
import ru.brirolor.auth.repository.CredentialsRepository

/**
 * Бизнес логика авторизации.
 * @property authRepository Репозиторий авторизации.
 * @property credentialsRepository Репозиторий идентификационных данных пользователя.
 */
class AuthInteractor(
    val authRepository: AuthRepository,
    val credentialsRepository: CredentialsRepository
) {

    /**
     * Авторизоваться с помощью TOTP кода.
     * @param totpCode TOTP код.
     * @param userId Идентификатор пользователя.
     * @param partialFactorToken Токен для фактора.
     */
    fun authorizeWithTotp(
        totpCode: String,
        userId: String,
        partialFactorToken: String
    ): Single<AuthResult> = authRepository.authorizeWithTotp(totpCode, userId, partialFactorToken)

    /**
     * Отправить push сообщение и следить за его статусом, пока он не станет заверщающим.
     * @param userId Идентификатор пользователя.
     * @return Статусы push сообщения; последний из них Confirmed или Refused.
     */
    fun sendPushAndObserveStatus(userId: String): Observable<PushStatus> =
        authRepository.sendPushMessage(userId)
            .flatMapObservable(PushStatusStream(this))
            .takeUntil(ConclusivePushStatus)

    /**
     * Получить идентификатор пользователя.
     * @return Идентификатор пользователя.
     */
    val userId
        get() = credentialsRepository.storage.getString("ru_brirolor_auth_user_id")
}
