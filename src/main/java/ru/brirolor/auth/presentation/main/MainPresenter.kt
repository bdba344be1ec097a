/*
 * Subscribes once, on first attach, to the shared dispatcher subject, keeps only
 * AuthorizationSuccess and passes the app's callback to the view.
 */
package ru.brirolor.auth.presentation.main

import moxy.InjectViewState

import ru.brirolor.auth.common.AuthEvent
import ru.brirolor.auth.common.AuthEventDispatcher
import ru.brirolor.auth.config.AuthCallback
import ru.brirolor.auth.presentation.base.BasePresenter
import ru.brirolor.auth.presentation.common.DataErrorHandler

/**
 * Hands a successful sign-in from any auth screen to the app: the activity calls the app's
 * callback and finishes.
 */
@InjectViewState
internal class MainPresenter(
    private val authCallback: AuthCallback?,
    private val authEventDispatcher: AuthEventDispatcher,
    private val dataErrorHandler: DataErrorHandler
) : BasePresenter<MainView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // With no callback configured, the event is dropped. A subject error goes to
        // dataErrorHandler, and the subscription is handed to disposeLater.
        authEventDispatcher.subject
            .filter { it == AuthEvent.AuthorizationSuccess }
            .subscribe(
                { authCallback?.let(viewState::onAuthorizationSuccess) },
                { dataErrorHandler.handle(it) }
            )
            .let(::disposeLater)
    }
}
