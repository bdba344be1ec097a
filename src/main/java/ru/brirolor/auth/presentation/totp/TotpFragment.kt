/*
 * Shows the screen where the user waits for a push to be confirmed, with actions to send the push
 * again or switch to entering a code. Clicks go to TotpPresenter, which calls back through the
 * TotpView methods to show errors, a loading overlay, the expiration text and the repeat-push
 * action. Every view lookup uses requireView(), so these callbacks must arrive only while the
 * fragment's view exists.
 */
package ru.brirolor.auth.presentation.totp

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.material.appbar.MaterialToolbar
import com.brirolor.diadoc2.R
import moxy.presenter.InjectPresenter
import ru.brirolor.auth.presentation.Screens
import ru.brirolor.auth.presentation.base.BaseFragment
import ru.brirolor.auth.presentation.extensions.setVisible
import ru.brirolor.auth.presentation.extensions.showErrorAlertDialog

internal class TotpFragment : BaseFragment(R.layout.ru_brirolor_auth_fragment_totp), TotpView {
    @InjectPresenter
    lateinit var presenter: TotpPresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSupportActionBar(requireView().findViewById<MaterialToolbar>(R.id.ru_brirolor_auth_toolbar))
        setDisplayHomeAsUpEnabled()

        requireView().findViewById<TextView>(R.id.ru_brirolor_auth_tvRepeatPush).setOnClickListener {
            presenter.sendPushAndSetAwaitingConfirmationState()
        }
        requireView().findViewById<TextView>(R.id.ru_brirolor_auth_tvEnterCode).setOnClickListener {
            // Navigation goes through the presenter's view state and passes the same context on to
            // the code-entry screen.
            presenter.viewState.navigateTo(Screens.TotpEnterCode, presenter.context)
        }
    }

    override fun setPushExpirationTime(expirationTimeSec: Long) {
        // The plural form is picked from expirationTimeSec truncated to Int, while the Long itself
        // fills the placeholder; the result is then inserted into the awaiting message.
        val pluralExpirationTime = resources.getQuantityString(
                R.plurals.ru_brirolor_auth_login_totp_expire_seconds,
                expirationTimeSec.toInt(),
                expirationTimeSec
        )
        val message = getString(R.string.ru_brirolor_auth_totp_push_awaiting, pluralExpirationTime)
        requireView().findViewById<TextView>(R.id.ru_brirolor_auth_tvPushExpirationTime).text =  message
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The title and message are string resource ids, shown in an alert dialog.
     */
    override fun setError(title: Int, message: Int) {
        requireContext().showErrorAlertDialog(title, message)
    }

    override fun setLoadingVisible(visible: Boolean) {
        requireView().findViewById<FrameLayout>(R.id.ru_brirolor_auth_flLoading).setVisible(visible)
    }

    override fun setPushExpirationTimerVisible(visible: Boolean) {
        requireView().findViewById<TextView>(R.id.ru_brirolor_auth_tvPushExpirationTime).setVisible(visible)
    }

    override fun setRepeatPushVisible(visible: Boolean) {
        requireView().findViewById<TextView>(R.id.ru_brirolor_auth_tvRepeatPush).setVisible(visible)
    }
}
