package ru.brirolor.auth.interactor

import io.reactivex.Observable
import io.reactivex.functions.Function

import java.util.concurrent.TimeUnit

import ru.brirolor.auth.entity.PushId
import ru.brirolor.auth.entity.PushStatus

/**
 * Следить за статусом push сообщения.
 * @property interactor Бизнес логика авторизации.
 */
class PushStatusStream(
    val interactor: AuthInteractor
) : Function<PushId, Observable<PushStatus>> {

    /**
     * Следить за статусом push сообщения.
     * @return Стрим со статусом push сообщения.
     */
    override fun apply(id: PushId): Observable<PushStatus> =
        Observable.interval(0, 1, TimeUnit.SECONDS).flatMapSingle(PushStatusFetcher(this, id))
}
