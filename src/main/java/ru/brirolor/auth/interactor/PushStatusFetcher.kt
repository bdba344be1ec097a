package ru.brirolor.auth.interactor

import io.reactivex.Single
import io.reactivex.functions.Function

import ru.brirolor.auth.entity.PushId
import ru.brirolor.auth.entity.PushStatus

/**
 * Следить за статусом push сообщений.
 * @property stream Стрим.
 * @property pushId Идентификатор push сообщения.
 */
class PushStatusFetcher(
    private val stream: PushStatusStream,
    private val pushId: PushId
) : Function<Long, Single<PushStatus>> {

    /**
     * Следить за статусом push сообщений.
     * @return Статус сообщения.
     */
    override fun apply(t: Long): Single<PushStatus> =
        stream.interactor.authRepository.getPushStatus(pushId)
}
