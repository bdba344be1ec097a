package ru.brirolor.auth.interactor

import io.reactivex.functions.Predicate

import ru.brirolor.auth.entity.PushStatus

/** Отфильтровать заверщающие статусы push сообщений. */
object ConclusivePushStatus : Predicate<PushStatus> {

    /**
     * Отфильтровать заверщающие статусы push.
     * @param status Статус push сообщения.
     */
    override fun test(status: PushStatus): Boolean =
        status is PushStatus.Confirmed || status is PushStatus.Refused
}
