/*
 * Phone-login screen that passes user input to LoginByPhonePresenter and renders the state the
 * presenter sends back. Tapping the authorise button and the field's editor action both call
 * authorize. Every text change in the phone field goes to setPhoneNumber, and a PhoneMaskWatcher
 * is also attached to that field. The presenter responds through the view methods, which toggle
 * the button and the progress indicator, set the field error and open an error dialog.
 */
package ru.brirolor.auth.presentation.phone.login

import android.os.Bundle
import android.view.View

import androidx.annotation.StringRes

import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.brirolor.diadoc2.R

import java.lang.ref.WeakReference

import moxy.presenter.InjectPresenter

import ru.brirolor.auth.presentation.base.BaseFragment
import ru.brirolor.auth.presentation.common.EditorDoneListener
import ru.brirolor.auth.presentation.common.PhoneMaskWatcher
import ru.brirolor.auth.presentation.common.TextChangedWatcher
import ru.brirolor.auth.presentation.extensions.setVisible
import ru.brirolor.auth.presentation.extensions.setAccessible
import ru.brirolor.auth.presentation.extensions.showAuthErrorAlertDialog
import ru.brirolor.auth.presentation.login.AuthError

class LoginByPhoneFragment : BaseFragment(R.layout.ru_brirolor_auth_fragment_login_by_phone), LoginByPhoneView {

    /**
     * Assigned by LoginByPhoneFragment$$PresentersBinder, which builds the presenter from
     * AuthScope.
     */
    @InjectPresenter internal lateinit var presenter: LoginByPhonePresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<MaterialButton>(R.id.ru_brirolor_auth_btnAuthorise).setOnClickListener {
            presenter.authorize()
        }
        requireView().findViewById<TextInputEditText>(R.id.ru_brirolor_auth_etPhone).addTextChangedListener(
            TextChangedWatcher(presenter::setPhoneNumber)
        )

        // The watcher holds the field only weakly, so it does not keep the view alive after the
        // view is destroyed.
        requireView().findViewById<TextInputEditText>(R.id.ru_brirolor_auth_etPhone).addTextChangedListener(
            PhoneMaskWatcher(WeakReference(requireView().findViewById(R.id.ru_brirolor_auth_etPhone)))
        )
        requireView().findViewById<TextInputEditText>(R.id.ru_brirolor_auth_etPhone).setOnEditorActionListener(
            EditorDoneListener(presenter::authorize)
        )
        // The toolbar becomes the support action bar before the up button is enabled.
        with(requireView().findViewById<MaterialToolbar>(R.id.ru_brirolor_auth_toolbar)) { setSupportActionBar(this) }
        setDisplayHomeAsUpEnabled()
    }

    override fun setAuthoriseEnabled(enabled: Boolean) {
        requireView().findViewById<MaterialButton>(R.id.ru_brirolor_auth_btnAuthorise)
            .setAccessible(enabled)
    }

    override fun setLoadingVisible(isVisible: Boolean) {
        requireView().findViewById<CircularProgressIndicator>(R.id.ru_brirolor_auth_pbLoading).setVisible(isVisible)
        // INVISIBLE rather than GONE keeps the button's layout space, so the layout does not shift
        // while the indicator is shown.
        requireView().findViewById<MaterialButton>(R.id.ru_brirolor_auth_btnAuthorise).visibility =
            if (isVisible) View.INVISIBLE else View.VISIBLE
    }

    override fun showPhoneError(@StringRes messageResId: Int?) {
        // A null id clears the field error. Any other id is resolved to its string.
        requireView().findViewById<TextInputLayout>(R.id.ru_brirolor_auth_tilPhone)
            .error = if (messageResId == null) null else getString(messageResId)
    }

    override fun setError(authError: AuthError) {
        requireContext().showAuthErrorAlertDialog(authError)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
