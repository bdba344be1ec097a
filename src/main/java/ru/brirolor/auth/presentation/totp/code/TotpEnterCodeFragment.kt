/*
 * Screen for typing a TOTP code. It sends every text change, each submit-button click and the
 * keyboard done action to the presenter, and applies the presenter's commands to its widgets.
 * Widgets are looked up with findViewById on every call rather than cached, so each setter needs
 * the fragment's view to exist.
 */
package ru.brirolor.auth.presentation.totp.code

import android.os.Bundle
import android.view.View

import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.brirolor.diadoc2.R

import moxy.presenter.InjectPresenter

import ru.brirolor.auth.presentation.base.BaseFragment
import ru.brirolor.auth.presentation.common.EditorDoneListener
import ru.brirolor.auth.presentation.common.TextChangedWatcher
import ru.brirolor.auth.presentation.extensions.setAccessible
import ru.brirolor.auth.presentation.extensions.setVisible
import ru.brirolor.auth.presentation.extensions.showAuthErrorAlertDialog
import ru.brirolor.auth.presentation.login.AuthError

internal class TotpEnterCodeFragment
    : BaseFragment(R.layout.ru_brirolor_auth_fragment_totp_enter_code), TotpEnterCodeView {

    // Assigned by the generated presenter binder, which builds the presenter from this fragment's
    // arguments.
    @InjectPresenter
    lateinit var presenter: TotpEnterCodePresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar becomes the support action bar and shows the up button.
        requireView().findViewById<MaterialToolbar>(R.id.ru_brirolor_auth_toolbar)
            .also(::setSupportActionBar)
            .also { setDisplayHomeAsUpEnabled() }

        requireView().findViewById<MaterialButton>(R.id.ru_brirolor_auth_btnSubmitTotpCode)
            .setOnClickListener {
                presenter.submitTotpCode()
            }

        // Every edit reaches the presenter, which checks the length again and clears any field
        // error.
        requireView().findViewById<TextInputEditText>(R.id.ru_brirolor_auth_etTotpCode)
            .apply {
                addTextChangedListener(
                    TextChangedWatcher(presenter::setTotpCode),
                )

                // The done action submits even when the button is disabled; the presenter repeats
                // the length check for that case.
                setOnEditorActionListener(
                    EditorDoneListener(presenter::submitTotpCode),
                )
            }
    }

    override fun setCodeError(codeErrorRes: Int?) {
        // A null resource id gives null text, which clears the error on the input layout.
        val text = codeErrorRes?.let(::getString)

        requireView().findViewById<TextInputLayout>(R.id.ru_brirolor_auth_tilTotpCode)
            .error = text
    }

    // Request failures other than a ban are shown as an alert dialog built from the title and
    // message ids.
    override fun setError(authError: AuthError) {
        requireContext().showAuthErrorAlertDialog(authError)
    }

    override fun setLoadingVisible(visible: Boolean) {
        requireView().findViewById<CircularProgressIndicator>(R.id.ru_brirolor_auth_view_loading)
            .setVisible(visible)
    }

    // Only the presenter drives this state: it starts disabled and follows the code length.
    override fun setSubmitTotpCodeEnabled(enabled: Boolean) {
        requireView().findViewById<MaterialButton>(R.id.ru_brirolor_auth_btnSubmitTotpCode)
            .setAccessible(enabled)
    }
}
