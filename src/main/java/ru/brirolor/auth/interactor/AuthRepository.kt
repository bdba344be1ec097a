package ru.brirolor.auth.interactor

import io.reactivex.Completable
import io.reactivex.Single

import ru.brirolor.auth.entity.AuthResult
import ru.brirolor.auth.entity.PushId
import ru.brirolor.auth.entity.PushStatus
import ru.brirolor.auth.entity.SessionDetails

/**
 * authorizeWithPass may return MultiFactorRequired, whose partialFactorToken the factor methods
 * take. PushStatusStream calls getPushStatus once a second, starting immediately.
 * ConclusivePushStatus treats only Confirmed and Refused as final statuses.
 */
interface AuthRepository {
    /**
     * Восстановить пароль.
     * @param login Логин.
     */
    fun restorePassword(login: String): Completable

    /**
     * Авторизоваться и получить токен.
     * @param login Логин.
     * @param password Пароль.
     * @return Ответ на авторизацию.
     */
    fun authorizeWithPass(
        login: String,
        password: String
    ): Single<AuthResult>

    /**
     * Обновить сессию.
     * @return Детали сессии.
     */
    fun refreshSession(): Single<SessionDetails>

    /**
     * Получить детали сессии.
     * @return Детали сессии.
     */
    fun getSessionDetails(): SessionDetails

    /**
     * Проверить авторизацию пользователя.
     * @return true, если пользователь авторизован.
     */
    fun isAuthorized(): Boolean

    /**
     * Отправить на сервер сообщение.
     * В ответ приходит его идентификатор,
     * по которому можно следить за его статусом.
     * @param partialFactorToken Токен части фактора.
     * @return Идентификатор push-сообщения.
     */
    fun sendPushMessage(partialFactorToken: String): Single<PushId>

    /**
     * Отправить код подтверждения номера телефона.
     * @param partialFactorToken Токен части фактора.
     */
    fun authorizeWithPhone(userId: String, partialFactorToken: String?): Completable

    /**
     * Отправить код подтверждения операции.
     * @param verificationCode Код подтверждения.
     * @param partialFactorToken Токен части фактора.
     * @return Результат авторизации.
     */
    fun approvePhoneAuthorization(verificationCode: String, partialFactorToken: String): Single<AuthResult>

    /**
     * Авторизоваться с помощью TOTP.
     * @param verificationCode Код подтверждения операции.
     * @param userId Идентификатор пользователя.
     * @param partialFactorToken Токен части фактора.
     * @return Результат авторизации.
     */
    fun authorizeWithTotp(verificationCode: String, userId: String, partialFactorToken: String): Single<AuthResult>

    /**
     * Получить статус push сообщения.
     * @param pushId Идентификатор push сообщения.
     * @return Статус push сообщения.
     */
    fun getPushStatus(pushId: PushId): Single<PushStatus>
}
