/*
 * Builds the module's interactors from one PinConfig, each created lazily on first access. Both
 * read the same config.storage, each through its own repository wrapper.
 */
package ru.brirolor.pinlock.di

import ru.brirolor.pinlock.PinConfig
import ru.brirolor.pinlock.interactor.PinInteractor
import ru.brirolor.pinlock.interactor.PinSensorInteractor
import ru.brirolor.pinlock.interactor.SimplePinEncoder
import ru.brirolor.pinlock.repository.PinRepository
import ru.brirolor.pinlock.repository.PinSettingsRepository

class PinScope(
    val config: PinConfig
) {
    /**
     * The companion keeps the ::PinScope constructor as creator, which PinManager.init() calls to
     * build the instance it then stores.
     */
    companion object : PinScopeHolder<PinConfig, PinScope>(::PinScope)

    val pinInteractor: PinInteractor by lazy {
        PinInteractor(
        pinEncoder = SimplePinEncoder(),
        pinRepository = PinRepository(
                storage = config.storage,
        ),
        pinExpiration = config.expiration,
        )
    }

    val pinSensorInteractor: PinSensorInteractor by lazy {
        PinSensorInteractor(
            context = config.application,
            pinSettingsRepository = PinSettingsRepository(
                storage = config.storage
            )
        )
    }

}
