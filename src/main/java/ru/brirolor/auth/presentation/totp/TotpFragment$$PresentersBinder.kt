/*
 * Tells Moxy how to create and attach the fragment's presenter: getPresenterFields reports one
 * field, providePresenter builds a TotpPresenter from the fragment's arguments and AuthScope, and
 * bind stores the result in TotpFragment.presenter.
 */
package ru.brirolor.auth.presentation.totp

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.brirolor.auth.di.AuthScope
import java.util.ArrayList

internal class `TotpFragment$$PresentersBinder` : moxy.PresenterBinder<TotpFragment>() {

    override fun getPresenterFields(): List<PresenterField<in TotpFragment>> {
        return ArrayList<PresenterField<in TotpFragment>>(1).apply {
            add(PresenterBinder())
        }
    }

    inner class PresenterBinder : PresenterField<TotpFragment>(
        "presenter",
        null,
        TotpPresenter::class.java
    ) {
        override fun bind(target: TotpFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as TotpPresenter
        }

        override fun providePresenter(delegate: TotpFragment): MvpPresenter<*> {
            val fragment = delegate
            val scope = AuthScope.instance!!
            // AuthScope.instance must be set, and the fragment's arguments must hold a TotpContext
            // under "totp_context_key"; if either is missing, this throws a NullPointerException.
            return TotpPresenter(
                fragment.arguments?.getParcelable<TotpContext>("totp_context_key")!!,
                scope.authEventDispatcher,
                scope.authInteractor,
                scope.dataErrorHandler,
                scope.totpErrorFactory
            )
        }
    }
}
