/*
 * Holds the enabled login modes and the optional help callback that AuthFragment reads to set up
 * its buttons.
 */
package ru.brirolor.auth.presentation.auth

import moxy.InjectViewState

import ru.brirolor.auth.config.AuthHelpCallback
import ru.brirolor.auth.config.AuthMode
import ru.brirolor.auth.presentation.base.BasePresenter

@InjectViewState
class AuthPresenter(
    val modes: Set<AuthMode>,
    val helpCallback: AuthHelpCallback?
) : BasePresenter<AuthView>()
