/*
 * Shows the entry screen of the auth flow and decides which login buttons appear. Once the view
 * exists it reads the presenter's login modes and help callback and sends three visibility flags
 * through the presenter's view state, which calls setModesAvailable back. That method shows or
 * hides the buttons and wires their clicks. The clicks again go through the view state, either to
 * navigation in BaseFragment or to the help callback.
 */
package ru.brirolor.auth.presentation.auth

import android.os.Bundle
import android.view.View

import com.brirolor.diadoc2.R

import kotlinx.android.synthetic.main.ru_brirolor_auth_fragment_auth.*

import moxy.presenter.InjectPresenter

import ru.brirolor.auth.config.AuthHelpCallback
import ru.brirolor.auth.config.AuthMode
import ru.brirolor.auth.presentation.Screens
import ru.brirolor.auth.presentation.base.BaseFragment
import ru.brirolor.auth.presentation.extensions.setVisible

class AuthFragment : BaseFragment(R.layout.ru_brirolor_auth_fragment_auth), AuthView {

    companion object

    @InjectPresenter
    lateinit var presenter: AuthPresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A mode missing from the set hides its button, so an empty set hides both login buttons.
        val setEmailPassword = presenter.modes.contains(AuthMode.LoginEmail)
        val setPhone = presenter.modes.contains(AuthMode.LoginPhone)
        // Help is offered only when a callback was supplied to the presenter.
        val supportButton = presenter.helpCallback != null
        // Goes through the view state rather than a direct call, so the AddToEndSingle strategy
        // keeps the flags and reapplies them when the view is recreated.
        presenter.viewState.setModesAvailable(
            setEmailPassword,
            setPhone,
            supportButton
        )
    }

    override fun setModesAvailable(setEmailPassword: Boolean, setPhone: Boolean, supportButton: Boolean) {
        ru_brirolor_auth_btnPassword.setVisible(setEmailPassword)
        ru_brirolor_auth_btnPhone.setVisible(setPhone)
        ru_brirolor_auth_llHelpContainer.setVisible(supportButton)
        // кнопка логина по паролю
        ru_brirolor_auth_btnPassword.setOnClickListener {
            presenter.viewState.navigateTo(Screens.LoginByPassword, null)
        }
        // кнопка логина по телефону
        ru_brirolor_auth_btnPhone.setOnClickListener {
            presenter.viewState.navigateTo(Screens.LoginByPhone, null)
        }
        // кнопка поддержки/помощи
        ru_brirolor_auth_btnHelp
            .setOnClickListener { presenter.viewState.onHelpClicked(presenter.helpCallback) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Does nothing when the fragment has no activity or no callback was given.
     */
    override fun onHelpClicked(helpCallback: AuthHelpCallback?) {
        activity?.let { activity ->
            helpCallback?.onHelpClicked(activity)
        }
    }
}
