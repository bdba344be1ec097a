/*
 * Tells Moxy how to create and inject the fragment's presenter field. It lists one field binder,
 * which builds a TotpRefusePresenter from the fragment's arguments and assigns the instance to the
 * fragment's presenter property.
 */
package ru.brirolor.auth.presentation.totp.refuse

import moxy.MvpPresenter
import moxy.presenter.PresenterField

import ru.brirolor.auth.presentation.totp.TotpContext

class `TotpRefuseFragment$$PresentersBinder` : moxy.PresenterBinder<TotpRefuseFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in TotpRefuseFragment>> {
        return mutableListOf(PresenterBinder())
    }

    inner class PresenterBinder :
        PresenterField<TotpRefuseFragment>("presenter", null, TotpRefusePresenter::class.java) {

        override fun bind(target: TotpRefuseFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as TotpRefusePresenter
        }

        override fun providePresenter(delegateTarget: TotpRefuseFragment): MvpPresenter<*> {
            val totpContext: TotpContext? =
                delegateTarget.arguments?.getParcelable("totp_context_key")
            // If arguments are missing or hold no TotpContext under that key, the !! throws
            // NullPointerException.
            return totpContext?.let { TotpRefusePresenter(it) }!!
        }
    }
}
