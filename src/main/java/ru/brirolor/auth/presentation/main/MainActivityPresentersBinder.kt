/*
 * Lets Moxy attach a MainPresenter to MainActivity. getPresenterFields reports the single
 * "presenter" field, providePresenter builds the presenter from the shared AuthScope, and bind
 * writes it into the activity's lateinit property.
 */
package ru.brirolor.auth.presentation.main

import moxy.MvpPresenter
import moxy.presenter.PresenterField

import ru.brirolor.auth.di.AuthScope

internal class `MainActivity$$PresentersBinder` : moxy.PresenterBinder<MainActivity>() {
    override fun getPresenterFields(): List<PresenterField<in MainActivity>> =
        ArrayList<PresenterField<in MainActivity>>(1).apply {
            add(PresenterBinder())
        }

    inner class PresenterBinder : PresenterField<MainActivity>(
        "presenter",
        null,
        MainPresenter::class.java
    ) {
        override fun bind(target: MainActivity, presenter: MvpPresenter<*>) {
            target.presenter = (presenter as MainPresenter)
        }

        override fun providePresenter(delegated: MainActivity): MvpPresenter<*> {
            // AuthScope.instance must be set before this activity's presenter is created, or the
            // !! throws.
            val authScope = AuthScope.instance!!
            return MainPresenter(authScope.authCallback, authScope.authEventDispatcher, authScope.dataErrorHandler)
        }
    }
}
