/*
 * Supplies Moxy with the fragment's single presenter field. Moxy builds the presenter through
 * providePresenter and assigns it back through bind.
 */
package ru.brirolor.auth.presentation.totp.code

import moxy.MvpPresenter
import moxy.presenter.PresenterField

import ru.brirolor.auth.di.AuthScope
import ru.brirolor.auth.presentation.totp.TotpContext

internal open class `TotpEnterCodeFragment$$PresentersBinder` :
    moxy.PresenterBinder<TotpEnterCodeFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in TotpEnterCodeFragment>> {
        return mutableListOf(PresenterBinder())
    }

    inner class PresenterBinder :
        PresenterField<TotpEnterCodeFragment>("presenter", null, TotpEnterCodePresenter::class.java) {

        override fun bind(target: TotpEnterCodeFragment, presenter: MvpPresenter<*>) {
            (presenter as TotpEnterCodePresenter).let { target.presenter = it }
        }

        override fun providePresenter(delegated: TotpEnterCodeFragment): MvpPresenter<*> {
            val fragment = delegated
            // AuthScope.instance must be set before the presenter is created; if it is null, the
            // !! throws NullPointerException.
            val scope = AuthScope.instance!!
            // The fragment arguments must hold a TotpContext under "totp_context_key", or the !!
            // throws; the remaining dependencies come from the auth scope.
            return TotpEnterCodePresenter(
                context = fragment.arguments?.getParcelable<TotpContext>("totp_context_key")!!,
                authEventDispatcher = scope.authEventDispatcher,
                authInteractor = scope.authInteractor,
                dataErrorHandler = scope.dataErrorHandler,
                totpErrorFactory = scope.totpErrorFactory,
            )
        }
    }
}
