/*
 * Password login screen that serves as the Moxy view for LoginByPassPresenter. On view creation it
 * wires the toolbar, the authorise button, the restore-password link and both text fields to the
 * presenter. Each keystroke in either field sends the new text to setCredentials together with the
 * presenter's current value of the other field. The presenter then drives the screen back through
 * the LoginByPassView callbacks, which toggle the button, autofill, the loading state and the
 * error dialogs.
 */
package ru.brirolor.auth.presentation.login

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isInvisible
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textfield.TextInputEditText
import com.brirolor.diadoc2.R
import moxy.presenter.InjectPresenter
import ru.brirolor.auth.presentation.Screens
import ru.brirolor.auth.presentation.base.BaseFragment
import ru.brirolor.auth.presentation.common.EditorDoneListener
import ru.brirolor.auth.presentation.common.TextChangedWatcher
import ru.brirolor.auth.presentation.extensions.setAccessible
import ru.brirolor.auth.presentation.extensions.setAutofillImportant
import ru.brirolor.auth.presentation.extensions.setVisible
import ru.brirolor.auth.presentation.extensions.showAuthErrorAlertDialog

class LoginByPassFragment : BaseFragment(R.layout.ru_brirolor_auth_fragment_login_by_pass),
    LoginByPassView {

    @InjectPresenter
    internal lateinit var presenter: LoginByPassPresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSupportActionBar(requireView().findViewById<MaterialToolbar>(R.id.ru_brirolor_auth_toolbar))
        setDisplayHomeAsUpEnabled()
        requireView()
            .findViewById<MaterialButton>(R.id.ru_brirolor_auth_btnAuthorise)
            .setOnClickListener { presenter.authorize() }
        requireView().findViewById<TextView>(R.id.ru_brirolor_auth_tvRestorePassword)
            .setOnClickListener { presenter.viewState.navigateTo(Screens.RestorePassword, null) }
        // Each watcher reads the other credential back from the presenter, so setCredentials
        // always receives a complete login and password pair.
        requireView().findViewById<TextInputEditText>(R.id.ru_brirolor_auth_etEmail).addTextChangedListener(
            TextChangedWatcher { login: String -> presenter.setCredentials(login, presenter.password) }
        )
        requireView().findViewById<TextInputEditText>(R.id.ru_brirolor_auth_etPassword).addTextChangedListener(
            TextChangedWatcher { password: String -> presenter.setCredentials(presenter.login, password) }
        )
        // The editor action listener on the password field calls the same authorize method as the
        // button, so submitting from the keyboard follows the same path.
        requireView().findViewById<TextInputEditText>(R.id.ru_brirolor_auth_etPassword)
            .setOnEditorActionListener(EditorDoneListener(presenter::authorize))
    }

    override fun setAuthorizationEnabled(enabled: Boolean) {
        requireView().findViewById<MaterialButton>(R.id.ru_brirolor_auth_btnAuthorise)
            .setAccessible(enabled)
    }

    /**
     * Both fields are switched together, using the hint strings "emailAddress" and "password" for
     * autofill.
     */
    override fun setAutofillEnabled(enabled: Boolean) {
        requireView().findViewById<TextInputEditText>(R.id.ru_brirolor_auth_etEmail)
            .setAutofillImportant("emailAddress", enabled)
        requireView().findViewById<TextInputEditText>(R.id.ru_brirolor_auth_etPassword)
            .setAutofillImportant("password", enabled)
    }

    /**
     * While loading, the button and the restore link become invisible but keep their layout space,
     * so the screen does not shift. The progress indicator, by contrast, switches between visible
     * and gone.
     */
    override fun setLoadingVisible(visible: Boolean) {
        requireView().findViewById<CircularProgressIndicator>(R.id.ru_brirolor_auth_pbLoading)
            .setVisible(visible)
        requireView().findViewById<MaterialButton>(R.id.ru_brirolor_auth_btnAuthorise)
            .isInvisible = visible
        requireView().findViewById<TextView>(R.id.ru_brirolor_auth_tvRestorePassword)
            .isInvisible = visible
    }

    override fun setError(authError: AuthError) = requireContext().showAuthErrorAlertDialog(authError)

    /**
     * The dialog cannot be cancelled, so the user must choose a button. The positive button routes
     * to the external URL screen through the view state, and the negative button only closes the
     * dialog.
     */
    override fun showUnknownFactorDialog() {
        MaterialAlertDialogBuilder(requireContext()).apply {
            setCancelable(false)
            setTitle(R.string.ru_brirolor_auth_login_error_dialog_title)
            setMessage(R.string.ru_brirolor_auth_login_error_dialog_message)
            setPositiveButton(R.string.ru_brirolor_auth_login_error_dialog_positive) { _, _ ->
                presenter.viewState.navigateTo(Screens.ExternalUrl, "https://cabinet.example")
            }
            setNegativeButton(R.string.ru_brirolor_auth_login_error_dialog_negative, null)
        }.show()
    }

    override fun onDestroyView() = super.onDestroyView()
}
