/*
 * Moxy presenter binder for LoginByPassFragment that reports one presenter field. It creates the
 * presenter from the dependencies held by AuthScope.instance and assigns the result to the
 * fragment's presenter property.
 */
package ru.brirolor.auth.presentation.login

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.brirolor.auth.di.AuthScope

internal class `LoginByPassFragment$$PresentersBinder` : moxy.PresenterBinder<LoginByPassFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in LoginByPassFragment>> {
        return mutableListOf(PresenterBinder())
    }

    inner class PresenterBinder : PresenterField<LoginByPassFragment>(
        "presenter",
        null,
        LoginByPassPresenter::class.java
    ) {
        override fun bind(target: LoginByPassFragment, presenter: MvpPresenter<*>) {
            // The cast relies on providePresenter below returning a LoginByPassPresenter for this
            // field.
            target.presenter = presenter as LoginByPassPresenter
        }

        override fun providePresenter(delegated: LoginByPassFragment) =
            with(AuthScope.instance!!) {
                LoginByPassPresenter(
                    autofillEnabled,
                    authAnalytics,
                    authEventDispatcher,
                    authInteractor,
                    dataErrorHandler
                )
            }
    }
}
