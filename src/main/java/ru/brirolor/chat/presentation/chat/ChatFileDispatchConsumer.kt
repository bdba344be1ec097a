/*
 * Handles one incoming RxJava item with a routine fixed at construction by classId. It can show
 * the chat file loading indicator, route a document-creation error to the store's error handler,
 * or log an error through a Timber tree. Both the target and the item are cast on every call.
 */
package ru.brirolor.chat.presentation.chat

import com.brirolor.diadoc.presentation.screen.document.create.DocumentCreationStore
import com.brirolor.diadoc.presentation.screen.document.create.SigningSnackbarCallback
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import timber.log.Timber

class ChatFileDispatchConsumer(
    private val classId : Int,
    private val target : Any,
) : Consumer<Any> {

    override fun accept(item: Any) {
        // classId fixes both casts: 0 expects a presenter and a Disposable, 1 a
        // DocumentCreationStore and a Throwable, anything else a Timber.Tree (Timber.asTree()) and a Throwable.
        when (classId) {
            0 -> {
                val target = target as ChatFilePresenter
                val disposable = item as Disposable
                // Turns loading on, the same effect as ChatFilePresenter.onSubscribe.
                target.viewState.setLoading(true)
            }
            1 -> {
                val target = target as DocumentCreationStore
                val error = item as Throwable
                // The error is shown through a snackbar callback built over the store's messenger.
                target.dataErrorHandler.handle(error, SigningSnackbarCallback(target.messenger))
            }
            else -> {
                val target = target as Timber.Tree

                val e = item as Throwable
                // Logs the throwable at error level.
                target.e(e)
            }
        }
    }
}
