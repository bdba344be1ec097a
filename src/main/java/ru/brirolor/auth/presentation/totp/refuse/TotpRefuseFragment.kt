/*
 * Shows a screen with two choices that both replace the current screen and pass on the presenter's
 * TotpContext: one to Screens.Totp, the other to Screens.TotpEnterCode. Clicks go through
 * presenter.viewState. Navigation is therefore queued as a one-execution command and delivered to
 * whichever view is attached.
 */
package ru.brirolor.auth.presentation.totp.refuse

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.brirolor.diadoc2.R

import moxy.presenter.InjectPresenter

import ru.brirolor.auth.presentation.Screens
import ru.brirolor.auth.presentation.base.BaseFragment

class TotpRefuseFragment : BaseFragment(R.layout.ru_brirolor_auth_fragment_totp_refuse), TotpRefuseView {

    @InjectPresenter
    internal lateinit var presenter: TotpRefusePresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<MaterialButton>(R.id.ru_brirolor_auth_btnRepeatPush)
            .setOnClickListener {
                presenter.viewState.navigateReplaceTo(
                    Screens.Totp,
                    presenter.context
                )
            }

        view.findViewById<TextView>(R.id.ru_brirolor_auth_tvEnterCode).setOnClickListener {
            presenter.viewState.navigateReplaceTo(
                Screens.TotpEnterCode,
                presenter.context
            )
        }

        // The toolbar from the layout is installed as the action bar before the up arrow is
        // enabled.
        setSupportActionBar(view.findViewById<MaterialToolbar>(R.id.ru_brirolor_auth_toolbar))

        setDisplayHomeAsUpEnabled()
    }
}
