/*
 * Decides whether the app needs an update by comparing its version with two thresholds from
 * Firebase Remote Config, which are fetched and activated first. It also records when a
 * recommended update is postponed, keyed by the current version.
 */
package ru.brirolor.updater.domain

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import ru.brirolor.updater.HandleUpdateResult
import ru.brirolor.updater.UpdateConfig

/**
 * Сравнивает версию приложения с поддерживаемой и рекомендуемой версиями из удалённой
 * конфигурации
 */
class UpdateInteractor(private val config: UpdateConfig) {

    companion object {
        /**
         * How long a postponed recommended update stays quiet.
         */
        val POSTPONE_UPDATE_PERIOD: Long = TimeUnit.DAYS.toMillis(1)
    }

    val storage = config.storage

    val appVersion = config.appVersion

    /**
     * When the fetch fails, the last activated values decide.
     */
    fun check(): Single<HandleUpdateResult> = Single.create { emitter ->
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val environment = config.environment
        remoteConfig.fetch(environment.fetchInterval.seconds)
            .onSuccessTask { remoteConfig.activate() }
            .addOnCompleteListener {
                // This runs when the chain completes, whether or not the fetch succeeded. The
                // supported threshold is checked first. With version 40, supported 42 and
                // recommended 45, the result is UPDATE_REQUIRED. At version 43 the result is
                // config.handleFlow. A key absent from Remote Config reads as 0, which gives
                // NO_UPDATE for any non-negative version.
                emitter.onSuccess(
                    when {
                        appVersion < remoteConfig.getLong(environment.supportedUpdateKey) -> HandleUpdateResult.UPDATE_REQUIRED
                        appVersion < remoteConfig.getLong(environment.recommendedUpdateKey) -> config.handleFlow
                        else -> HandleUpdateResult.NO_UPDATE
                    }
                )
            }
    }

    /**
     * Stores the current time in milliseconds under a key that includes the version, so a
     * postponement does not carry over to the next version.
     */
    fun postpone() = storage.putLong("ru_brirolor_updater_version_postpone_time_$appVersion", System.currentTimeMillis())
}
