/*
 * Wires the updater from one config and gives the handler and the lifecycle callbacks the same
 * context holder. The update screens read instance with !!, so it must be set before they are
 * shown.
 */
package ru.brirolor.updater.di

import ru.brirolor.updater.UpdateConfig
import ru.brirolor.updater.UpdateContextHolder
import ru.brirolor.updater.UpdateHandler
import ru.brirolor.updater.UpdateLifecycleCallbacks
import ru.brirolor.updater.domain.UpdateInteractor

class UpdateScope(val config: UpdateConfig) {

    companion object {
        var instance: UpdateScope? = null
    }

    val contextHolder = UpdateContextHolder()

    val updateInteractor = UpdateInteractor(config)

    val handler = UpdateHandler(contextHolder, updateInteractor)

    val lifecycleCallbacks = UpdateLifecycleCallbacks(contextHolder, config.appActivityClass)
}
