/*
 * Supplies Moxy with PinActivity's single presenter field. It builds a PinPresenter from the
 * global PinScope and the launching intent's extras, then assigns it to the activity's presenter
 * property.
 */
package ru.brirolor.pinlock.presentation.pin

import ru.brirolor.pinlock.PinMode
import ru.brirolor.pinlock.PinOptions
import ru.brirolor.pinlock.di.PinScope
import moxy.MvpPresenter
import moxy.presenter.PresenterField

internal class `PinActivity$$PresentersBinder` : moxy.PresenterBinder<PinActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<in PinActivity>> {
        return mutableListOf<PresenterField<in PinActivity>>().apply { add(PresenterBinder()) }
    }

    inner class PresenterBinder : PresenterField<PinActivity>(
        "presenter",
        null,
        PinPresenter::class.java
    ) {
        override fun bind(target: PinActivity, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter below only ever returns a PinPresenter.
            target.presenter = presenter as PinPresenter
        }

        /**
         * The mode extra must hold a PinMode name. A missing extra becomes "", and valueOf then
         * throws IllegalArgumentException. Options that are absent or not PinOptions become null.
         */
        override fun providePresenter(delegate: PinActivity): MvpPresenter<*> {
            return with(PinScope.instance!!) {
                PinPresenter(
                    config = config,
                    pinMode = PinMode.valueOf(delegate.intent?.getStringExtra(PinActivity.EXTRA_PIN_MODE).orEmpty()),
                    pinOptions = delegate.intent?.getSerializableExtra(PinActivity.EXTRA_PIN_OPTIONS) as? PinOptions,
                    pinInteractor = pinInteractor,
                    pinSensorInteractor = pinSensorInteractor,
                )
            }
        }
    }
}
