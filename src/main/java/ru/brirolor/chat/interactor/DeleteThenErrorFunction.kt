/*
 * Serves as an error handler that deletes the message with the stored id, then re-emits the
 * failure it was given.
 */
package ru.brirolor.chat.interactor

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

class DeleteThenErrorFunction(private val interactor: ChatInteractor, private val messageId: String) :
    Function<Throwable, CompletableSource> {

    /**
     * If the delete itself fails, andThen emits that failure instead, and the original error is
     * lost.
     */
    override fun apply(throwable: Throwable): CompletableSource =
        deleteThenError(interactor, messageId, throwable)

    // Deletes the message, then passes the original error on
    private fun deleteThenError(interactor: ChatInteractor, messageId: String, error: Throwable): CompletableSource =
        interactor.deleteMessage(messageId).andThen(Completable.error(error))
}
