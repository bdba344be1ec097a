/*
 * Passive view for TotpBanPresenter. It wires the enter button to presenter.enter() and renders
 * each countdown value as mm:ss inside the timeout string; the presenter decides when enter is
 * enabled.
 */
package ru.brirolor.auth.presentation.totp.ban

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.brirolor.diadoc2.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import java.util.Locale
import moxy.presenter.InjectPresenter
import ru.brirolor.auth.presentation.base.BaseFragment
import ru.brirolor.auth.presentation.extensions.setAccessible

/**
 * Tells the user that signing in by a TOTP code is blocked for a while, with the time left; when
 * it is over, "enter" opens the code screen.
 */
internal class TotpBanFragment : BaseFragment(R.layout.ru_brirolor_auth_fragment_totp_ban), TotpBanView {

    @InjectPresenter
    lateinit var presenter: TotpBanPresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSupportActionBar(view.findViewById<MaterialToolbar>(R.id.ru_brirolor_auth_toolbar))
        setDisplayHomeAsUpEnabled()
        view.findViewById<MaterialButton>(R.id.ru_brirolor_auth_btnBanEnter).setOnClickListener { presenter.enter() }
    }

    override fun setEnterEnabled(enabled: Boolean) {
        // Looked up again on each call because the fragment keeps no view references, so
        // requireView throws if this runs while the view is gone.
        requireView().findViewById<MaterialButton>(R.id.ru_brirolor_auth_btnBanEnter).setAccessible(enabled)
    }

    /**
     * Receives the seconds remaining, as TotpBanPresenter's countdown emits them.
     */
    override fun setBanExpiredTime(banEndedAt: Long) {
        // For example, 125 gives "02:05"; from 6000 seconds on, the minutes take three digits, as
        // in "100:00".
        val time = String.format(Locale.US, "%02d:%02d", banEndedAt / 60, banEndedAt % 60)
        requireView().findViewById<TextView>(R.id.ru_brirolor_auth_tvBanExpiredTime).text =
            getString(R.string.ru_brirolor_auth_totp_ban_timeout, time)
    }
}
