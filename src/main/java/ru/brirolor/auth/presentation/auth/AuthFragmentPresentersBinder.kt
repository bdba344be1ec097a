/*
 * Tells Moxy how to fill AuthFragment's presenter field. It lists one field binder, which builds
 * an AuthPresenter from the modes and help callback held by AuthScope and assigns it to the
 * fragment.
 */
package ru.brirolor.auth.presentation.auth

import java.util.Objects

import moxy.MvpPresenter
import moxy.presenter.PresenterField

import ru.brirolor.auth.di.AuthScope

// Presenter binder for the Auth screen
class `AuthFragment$$PresentersBinder` : moxy.PresenterBinder<AuthFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in AuthFragment>> {
        val array = ArrayList<PresenterField<in AuthFragment>>(1)
        // Для генерации связки с View Moxy
        array.add(PresenterBinder())
        return array
    }

    inner class PresenterBinder : PresenterField<AuthFragment>(
        "presenter",
        null,
        AuthPresenter::class.java
    ) {
        override fun bind(target: AuthFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as AuthPresenter
        }

        override fun providePresenter(delegated: AuthFragment): MvpPresenter<*> {
            Objects.requireNonNull(delegated)
            // AuthScope.instance must be set before this fragment is created; otherwise this line
            // throws NullPointerException.
            val scope = AuthScope.instance!!
            return AuthPresenter(scope.authModes, scope.helpCallback)
        }
    }
}
