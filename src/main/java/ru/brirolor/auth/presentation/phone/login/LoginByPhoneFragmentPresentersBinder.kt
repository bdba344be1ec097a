/*
 * Tells Moxy which presenter field LoginByPhoneFragment has and how to fill it. providePresenter
 * builds a LoginByPhonePresenter from AuthScope dependencies, and bind stores that presenter in
 * the fragment's presenter property.
 */
package ru.brirolor.auth.presentation.phone.login

import moxy.MvpPresenter
import moxy.presenter.PresenterField

import ru.brirolor.auth.di.AuthScope

class `LoginByPhoneFragment$$PresentersBinder` :
    moxy.PresenterBinder<LoginByPhoneFragment>() {
    override fun getPresenterFields(): List<PresenterField<in LoginByPhoneFragment>> =
        listOf<PresenterField<in LoginByPhoneFragment>>(
            PresenterBinder()
        )

    inner class PresenterBinder :
        PresenterField<LoginByPhoneFragment>(
            "presenter",
            null,
            LoginByPhonePresenter::class.java
        ) {
        override fun bind(
            target: LoginByPhoneFragment,
            presenter: MvpPresenter<*>
        ) {
            target.presenter = presenter as LoginByPhonePresenter
        }

        override fun providePresenter(delegated: LoginByPhoneFragment): MvpPresenter<*> {
            // The !! throws a NullPointerException if AuthScope.instance has not been set before
            // the presenter is first created.
            val scope = AuthScope.instance!!
            return LoginByPhonePresenter(
                scope.dataValidator,
                scope.authInteractor,
                scope.dataErrorHandler
            )
        }
    }
}
