/*
 * Turns a chat service error into a ChatServiceException with a numeric type and a matching string
 * resource. It then passes both to the presenter's data error handler, together with a message
 * callback built on the view state.
 */
package ru.brirolor.chat.presentation.chat

import com.brirolor.diadoc2.R
import io.reactivex.functions.Consumer
import ru.brirolor.chat.ChatServiceException
import ru.brirolor.chat.network.model.ApiChatError
import ru.brirolor.chat.network.model.ApiChatErrorCode

/**
 * Turns an error reported by the chat service into a [ChatServiceException]
 * and passes it to the presenter's error handler.
 */
internal class ChatServiceErrorConsumer(val presenter: ChatPresenter) : Consumer<ApiChatError> {

    override fun accept(error: ApiChatError) {
        val dataErrorHandler = presenter.dataErrorHandler
        val showMessage = ShowErrorMessage(presenter.viewState)
        // An error without a code and without a description is not reported
        val exception: ChatServiceException? =
            if (error.code == null && error.description.isNullOrEmpty()) {
                null
            } else {
                // The type follows the code: a null code that has a description gives 1,
                // BAD_REQUEST 2, and so on up to TOO_MANY_CONNECTIONS 7. Since this when is an
                // expression, it must cover every ApiChatErrorCode.
                val type = when (error.code) {
                    null -> 1
                    ApiChatErrorCode.BAD_REQUEST -> 2
                    ApiChatErrorCode.GATEWAY_ERROR -> 3
                    ApiChatErrorCode.INVALID_STATE -> 4
                    ApiChatErrorCode.UNAUTHENTICATED -> {
                        // An UNAUTHENTICATED code also tells the unauthorized listener at once,
                        // before the exception is handled below.
                        dataErrorHandler.onUnauthorizedListener.onUnauthorizedError()
                        5
                    }
                    ApiChatErrorCode.THROTTLED -> 6
                    ApiChatErrorCode.TOO_MANY_CONNECTIONS -> 7
                }
                // A code with a null description still yields an exception, with an empty message.
                ChatServiceException(type, error.description ?: "")
            }
        if (exception != null) {
            // The resource choice mirrors the type mapping above. The null branch is reached only
            // when a description is present.
            val messageRes = when (error.code) {
                null -> R.string.ru_brirolor_chat_error_socket_default
                ApiChatErrorCode.BAD_REQUEST -> R.string.ru_brirolor_chat_error_socket_bad_request
                ApiChatErrorCode.GATEWAY_ERROR -> R.string.ru_brirolor_chat_error_socket_gateway_error
                ApiChatErrorCode.INVALID_STATE -> R.string.ru_brirolor_chat_error_socket_invalid_state
                ApiChatErrorCode.UNAUTHENTICATED -> R.string.ru_brirolor_chat_error_socket_unauthenticated
                ApiChatErrorCode.THROTTLED -> R.string.ru_brirolor_chat_error_socket_throttled
                ApiChatErrorCode.TOO_MANY_CONNECTIONS -> R.string.ru_brirolor_chat_error_socket_too_many_connections
            }
            // Runs only for reported errors, with the view-state callback built at the start.
            dataErrorHandler.handleErrorInternal(exception, showMessage, messageRes)
        }
    }
}
