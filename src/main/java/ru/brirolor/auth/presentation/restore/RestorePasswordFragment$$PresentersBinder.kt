/*
 * Tells Moxy how to fill RestorePasswordFragment's presenter field. getPresenterFields lists one
 * binder: its providePresenter builds a RestorePasswordPresenter from dependencies held by
 * AuthScope.instance, and its bind stores the presenter Moxy hands back into the fragment.
 */
package ru.brirolor.auth.presentation.restore

import moxy.MvpPresenter
import moxy.presenter.PresenterField

import ru.brirolor.auth.di.AuthScope

class `RestorePasswordFragment$$PresentersBinder` : moxy.PresenterBinder<RestorePasswordFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in RestorePasswordFragment>> {
        // A single entry, since the fragment has only one @InjectPresenter field.
        return mutableListOf(PresenterBinder())
    }

    inner class PresenterBinder : PresenterField<RestorePasswordFragment>(
        "presenter",
        null,
        RestorePasswordPresenter::class.java
    ) {

        override fun bind(target: RestorePasswordFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as RestorePasswordPresenter
        }

        override fun providePresenter(delegated: RestorePasswordFragment): MvpPresenter<*> {
            // Throws if AuthScope.instance has not been set before the presenter is first created.
            val scope = AuthScope.instance!!
            return RestorePasswordPresenter(
                authInteractor = scope.authInteractor,
                dataErrorHandler = scope.dataErrorHandler
            )
        }
    }
}
