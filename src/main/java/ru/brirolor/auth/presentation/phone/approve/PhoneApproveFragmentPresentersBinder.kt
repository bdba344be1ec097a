/*
 * Gives Moxy the PhoneApprovePresenter for PhoneApproveFragment. The single "presenter" field is
 * created from the flow in the fragment's arguments together with the shared AuthScope
 * dependencies, and bind then stores it in the fragment's lateinit property.
 */
package ru.brirolor.auth.presentation.phone.approve

import moxy.MvpPresenter
import moxy.presenter.PresenterField

import ru.brirolor.auth.di.AuthScope

internal class `PhoneApproveFragment$$PresentersBinder` : moxy.PresenterBinder<PhoneApproveFragment>() {
    override fun getPresenterFields(): List<PresenterField<in PhoneApproveFragment>> =
        ArrayList<PresenterField<in PhoneApproveFragment>>(1).apply {
            add(PresenterBinder())
        }

    inner class PresenterBinder : PresenterField<PhoneApproveFragment>(
        "presenter",
        null,
        PhoneApprovePresenter::class.java
    ) {
        override fun bind(target: PhoneApproveFragment, presenter: MvpPresenter<*>) {
            target.presenter = (presenter as PhoneApprovePresenter)
        }

        override fun providePresenter(delegated: PhoneApproveFragment): MvpPresenter<*> {
            // AuthScope.instance must exist before this screen's presenter is created, or the !!
            // throws.
            val authScope = AuthScope.instance!!
            // The fragment must be created with a PhoneApproveFlow under "approve_flow"; if the
            // arguments or that entry are missing, casting null to the non-null type throws.
            val approveFlow = delegated.arguments?.getSerializable("approve_flow") as PhoneApproveFlow
            return PhoneApprovePresenter(
                approveFlow,
                authScope.authAnalytics,
                authScope.authEventDispatcher,
                authScope.authInteractor,
                authScope.dataErrorHandler
            )
        }
    }
}
