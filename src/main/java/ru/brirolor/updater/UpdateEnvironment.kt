/*
 * Describes one update environment: how often to fetch version data and which keys name the
 * supported and recommended versions. Staging and Production are ready-made instances that differ
 * in interval and in the staging_ key prefix.
 */
package ru.brirolor.updater

import java.util.concurrent.TimeUnit

interface UpdateEnvironment {

    companion object {

        val Staging: UpdateEnvironment = object : UpdateEnvironment {

            // 3 minutes, which is 180 in UpdateInterval.seconds.
            override val fetchInterval: UpdateInterval = UpdateInterval(3, TimeUnit.MINUTES)

            override val supportedUpdateKey: String
                get() = "staging_droid_version_supported"

            override val recommendedUpdateKey: String
                get() = "staging_droid_version_recommended"
        }

        val Production: UpdateEnvironment = object : UpdateEnvironment {

            // 12 hours, which is 43200 in UpdateInterval.seconds.
            override val fetchInterval: UpdateInterval = UpdateInterval(12, TimeUnit.HOURS)

            override val supportedUpdateKey: String
                get() = "droid_version_supported"

            override val recommendedUpdateKey: String
                get() = "droid_version_recommended"
        }
    }

    val fetchInterval: UpdateInterval

    /**
     * Ключ поддерживаемой версии приложения
     */
    val supportedUpdateKey: String

    /**
     * Ключ рекомендуемой версии приложения
     */
    val recommendedUpdateKey: String
}
