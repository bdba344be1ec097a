/*
 * Lets Moxy fill TotpBanFragment's presenter field. One binder builds TotpBanPresenter from the
 * fragment's arguments and assigns it through a cast.
 */
package ru.brirolor.auth.presentation.totp.ban

import moxy.MvpPresenter
import moxy.presenter.PresenterField

internal class `TotpBanFragment$$PresentersBinder` : moxy.PresenterBinder<TotpBanFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in TotpBanFragment>> {
        // A single entry, matching the fragment's one @InjectPresenter field.
        return mutableListOf(PresenterBinder())
    }

    /**
     * Missing arguments, or no value under the key, make the !! in providePresenter throw
     * NullPointerException.
     */
    inner class PresenterBinder :
        PresenterField<TotpBanFragment>("presenter", null, TotpBanPresenter::class.java) {

        override fun bind(target: TotpBanFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as TotpBanPresenter
        }

        /**
         * Needs a TotpBanContext under "totp_ban_context_key", as BaseFragment puts it.
         */
        override fun providePresenter(delegated: TotpBanFragment): MvpPresenter<*> =
            TotpBanPresenter(delegated.arguments?.getParcelable<TotpBanContext>("totp_ban_context_key")!!)
    }
}
