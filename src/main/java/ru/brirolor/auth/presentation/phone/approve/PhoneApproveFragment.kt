/*
 * Shows the SMS-code screen and implements PhoneApproveView for PhoneApprovePresenter. User
 * actions go to the presenter: typed text to setSmsCode, the keyboard's Done action to
 * postSmsCode, and a tap on the repeat link to repeatSmsCode. The presenter sends back the code
 * length, description, countdown, errors and loading state, and each setter looks up its widget by
 * id on every call. Because every setter uses requireView, one called while the fragment has no
 * view throws IllegalStateException.
 */
package ru.brirolor.auth.presentation.phone.approve

import android.content.DialogInterface
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.StringRes

import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.brirolor.diadoc2.R

import moxy.presenter.InjectPresenter

import ru.brirolor.auth.presentation.Screens
import ru.brirolor.auth.presentation.base.BaseFragment
import ru.brirolor.auth.presentation.common.EditorDoneListener
import ru.brirolor.auth.presentation.common.TextChangedWatcher
import ru.brirolor.auth.presentation.extensions.setVisible
import ru.brirolor.auth.presentation.extensions.showAuthErrorAlertDialog
import ru.brirolor.auth.presentation.login.AuthError

internal class PhoneApproveFragment : BaseFragment(R.layout.ru_brirolor_auth_fragment_login_phone_approve),
        PhoneApproveView {
    @InjectPresenter
    lateinit var presenter: PhoneApprovePresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The code field is looked up once here and shared by the two listeners below.
        val etCode = requireView().findViewById<TextInputEditText>(R.id.ru_brirolor_auth_etApproveCode)
        requireView().findViewById<TextView>(R.id.ru_brirolor_auth_tvApproveRepeatCode).setOnClickListener {
            presenter.repeatSmsCode()
        }

        // Typing and submitting reach the presenter through separate calls, so the presenter holds
        // the entered code on its own and postSmsCode takes no argument.
        etCode.addTextChangedListener(
            TextChangedWatcher(presenter::setSmsCode)
        )
        etCode.setOnEditorActionListener(
            EditorDoneListener(presenter::postSmsCode)
        )

        // Installs the screen's toolbar as the action bar with an Up arrow; when MainActivity is
        // the host, Up is handled as a back press.
        setSupportActionBar(requireView().findViewById<MaterialToolbar>(R.id.ru_brirolor_auth_toolbar))
        setDisplayHomeAsUpEnabled()
    }

    // region PhoneApproveView
    override fun setCodeMaxLength(maxLength: Int) {
        // Assigning a new array drops every filter set before, leaving only this cap; with
        // maxLength 6, input stops at six characters.
        requireView().findViewById<TextInputEditText>(R.id.ru_brirolor_auth_etApproveCode).filters = arrayOf(
            InputFilter.LengthFilter(maxLength)
        )
    }

    override fun setDescriptionPhoneNumber(phone: String) {
        // The phone number is inserted into the formatted description string.
        requireView().findViewById<TextView>(R.id.ru_brirolor_auth_tvApproveDescription).text = getString(
            R.string.ru_brirolor_auth_login_phone_approve_description,
            phone
        )
    }

    override fun setRepeatCountdownTime(value: String) {
        // The countdown arrives already formatted as a string and is placed into the timeout text.
        requireView().findViewById<TextView>(R.id.ru_brirolor_auth_tvApproveRepeatCountdown).text = getString(
            R.string.ru_brirolor_auth_login_phone_approve_timeout,
            value
        )
    }

    /**
     * A null argument clears the field's error, and a resource id shows that string under the
     * field.
     */
    override fun setCodeError(@StringRes errorRes: Int?) {
        requireView().findViewById<TextInputLayout>(
            R.id.ru_brirolor_auth_tilApproveCode
        ).error = (errorRes?.let { getString(it) })
    }

    override fun setRepeatCountdownVisible(visible: Boolean) {
        requireView().findViewById<TextView>(R.id.ru_brirolor_auth_tvApproveRepeatCountdown).setVisible(visible)
    }

    override fun setRepeatCodeVisible(visible: Boolean) {
        requireView().findViewById<TextView>(R.id.ru_brirolor_auth_tvApproveRepeatCode).setVisible(visible)
    }

    override fun setLoadingVisible(visible: Boolean) {
        requireView().findViewById<CircularProgressIndicator>(R.id.ru_brirolor_auth_pbLoading).setVisible(visible)
        // Keeps its place in the layout while loading
        requireView().findViewById<TextInputLayout>(R.id.ru_brirolor_auth_tilApproveCode).visibility =
            if (visible) View.INVISIBLE else View.VISIBLE
        // The repeat area is hidden while a request is loading and shown again when loading ends.
        requireView().findViewById<FrameLayout>(R.id.ru_brirolor_auth_flRepeat).setVisible(!visible)
    }

    override fun showUnsupportedFactorDialog() {
        // The button goes straight to the presenter's view state to make Auth the new root screen,
        // and because setCancelable(false) blocks dismissal, this button is the only way out of
        // the dialog.
        val onPositiveButtonClick = DialogInterface.OnClickListener { _, _ ->
            presenter.viewState.newRootScreen(Screens.Auth)
        }
        MaterialAlertDialogBuilder(requireContext())
            .setCancelable(false)
            .setTitle(R.string.ru_brirolor_auth_login_phone_approve_dialog_title)
            .setMessage(R.string.ru_brirolor_auth_login_phone_approve_dialog_message)
            .setPositiveButton(R.string.ru_brirolor_auth_login_phone_approve_dialog_positive, onPositiveButtonClick)
            .show()
    }

    override fun setError(authError: AuthError) {
        // Errors are shown as an alert dialog built from the AuthError.
        requireContext().showAuthErrorAlertDialog(authError)
    }
    // endregion
}
