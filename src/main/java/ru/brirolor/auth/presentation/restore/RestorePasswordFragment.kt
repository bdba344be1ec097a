/*
 * Shows the password-restore screen and implements RestorePasswordView. onViewCreated wires the
 * email field, the send button, the back-to-login button and the toolbar to the presenter; the
 * view methods then update those widgets when the presenter calls them. Typed email goes to
 * presenter.setEmail on each change, and both the send button and the keyboard done action call
 * presenter.restore. On success the form is hidden and a separate block shows a hint built from
 * the email. Every widget is looked up by id through requireView on each call, so these methods
 * must only run while the fragment's view exists.
 */
package ru.brirolor.auth.presentation.restore

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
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
import ru.brirolor.auth.presentation.login.AuthError

class RestorePasswordFragment: BaseFragment(R.layout.ru_brirolor_auth_fragment_restore_password),
    RestorePasswordView {
    /**
     * Set by RestorePasswordFragment$$PresentersBinder.bind, not by the fragment itself.
     */
    @InjectPresenter
    lateinit var presenter: RestorePasswordPresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<MaterialButton>(R.id.ru_brirolor_auth_btnRestoreSend)
            .setOnClickListener { presenter.restore() }

        // Calls the view state directly instead of a presenter method, so this navigation still
        // goes through the view-state queue.
        requireView().findViewById<MaterialButton>(R.id.ru_brirolor_auth_btnRestoreLogin)
            .setOnClickListener { presenter.viewState.newRootScreen(Screens.Auth) }

        requireView().findViewById<TextInputEditText>(R.id.ru_brirolor_auth_etRestoreEmail)
            .addTextChangedListener(TextChangedWatcher(presenter::setEmail))

        // The same field is looked up again; the keyboard done action triggers the same restore as
        // the send button.
        requireView().findViewById<TextInputEditText>(R.id.ru_brirolor_auth_etRestoreEmail)
            .setOnEditorActionListener(EditorDoneListener(presenter::restore))

        setSupportActionBar(requireView().findViewById(R.id.ru_brirolor_auth_toolbar))
        setDisplayHomeAsUpEnabled()

        // Autofill hints exist only from API level O onward, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            requireView().findViewById<TextInputEditText>(R.id.ru_brirolor_auth_etRestoreEmail)
                .setAutofillImportant(View.AUTOFILL_HINT_EMAIL_ADDRESS, true)
        }
    }

    /**
     * Установить возможность ухода назад
     * @param backNavigationEnabled Доступность ухода назад
     */
    override fun setBackNavigationEnabled(backNavigationEnabled: Boolean) {
        // isInvisible hides the toolbar but keeps its space in the layout, so the content does not
        // shift.
        requireView().findViewById<MaterialToolbar>(R.id.ru_brirolor_auth_toolbar).isInvisible = !backNavigationEnabled
    }

    /**
     * Установка ошибки при вводе почты
     * @param messageId Идентификатор сообщения об ошибки
     */
    override fun setEmailError(@StringRes messageId: Int?) {
        // A null id gives a null message, and setting a null error clears the TextInputLayout
        // error.
        val message = messageId?.let(this::getString)

        requireView().findViewById<TextInputLayout>(R.id.ru_brirolor_auth_tilRestoreEmail).run {
            error = message
        }
    }

    /**
     * Установить видимость загрузки
     * @param visible Видимость экрана загрузки
     */
    override fun setLoadingVisible(visible: Boolean) {
        requireView().findViewById<CircularProgressIndicator>(R.id.ru_brirolor_auth_pbLoading).setVisible(visible)
        // The button becomes invisible rather than gone while loading, so its space in the layout
        // is kept.
        requireView().findViewById<MaterialButton>(R.id.ru_brirolor_auth_btnRestoreSend).isInvisible = visible
    }

    /**
     * Установить ошибку авторизации
     * @param t Ошибка для показа
     */
    override fun setError(t: AuthError) {
        // Shown as a dialog from the context, not inline on the email field.
        requireContext().showAuthErrorAlertDialog(t)
    }

    /**
     * Установить возможность восстановить пароль
     * @param restorePasswordEnabled Возможность восстановления пароля
     */
    override fun setRestoreEnabled(restorePasswordEnabled: Boolean) {
        // Applies only to the send button; the flag goes as is to the setAccessible extension.
        requireView().findViewById<MaterialButton>(R.id.ru_brirolor_auth_btnRestoreSend)
            .setAccessible(restorePasswordEnabled)
    }

    /**
     * Показать результат успешного отправления письма
     * @param email Почта, на которую было отправлено письмо
     */
    override fun showPasswordRestoredSuccess(email: String) {
        // The email fills the string resource's placeholder before the views switch.
        val hint = getString(R.string.ru_brirolor_auth_restore_password_success_hint, email)

        // Swaps the form for the success block; nothing in this class switches back.
        requireView().findViewById<LinearLayout>(R.id.ru_brirolor_auth_llRestoreContent).setVisible(false)
        requireView().findViewById<ConstraintLayout>(R.id.ru_brirolor_auth_llRestoreSuccess).isVisible = true
        requireView().findViewById<TextView>(R.id.ru_brirolor_auth_tvRestoreSuccessHint).text = hint
    }
}
