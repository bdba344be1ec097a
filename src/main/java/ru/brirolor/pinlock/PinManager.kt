/*
 * Builds the module scope from a PinConfig and stores it in PinScope.instance; under PinFlow.Auto
 * it also registers activity lifecycle callbacks that use the scope's PinInteractor and the flow's
 * tracked activity set.
 */
package ru.brirolor.pinlock

import ru.brirolor.pinlock.di.PinScope
import ru.brirolor.pinlock.presentation.PinActivityCallbacks

class PinManager(val config: PinConfig) {

    /**
     * Throws IllegalArgumentException until init() has set the instance.
     */
    val scope: PinScope
        get() = requireNotNull(PinScope.instance) { "Call init() to initialize module" }

    /**
     * Creates the module scope; under [PinFlow.Auto] also starts tracking its activities.
     */
    fun init() {
        val scope = PinScope.creator(config).also { PinScope.instance = it }
        (config.pinFlow as? PinFlow.Auto)?.let { flow ->
            config.application.registerActivityLifecycleCallbacks(PinActivityCallbacks(scope.pinInteractor, flow.trackActivities))
        }
    }
}
