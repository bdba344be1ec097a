/*
 * Names a push server by its base URL. Two shared instances cover production and staging, and the
 * push manager compares against Staging by identity to decide on its testing SSL setup.
 */
package ru.brirolor.push

/**
 * Сервер пуш-уведомлений
 */
interface PushEnvironment {

    companion object {

        val Production: PushEnvironment = object : PushEnvironment {
            override val baseUrl = "https://push.example/"
        }

        val Staging: PushEnvironment = object : PushEnvironment {
            override val baseUrl = "https://push0.staging.example/"
        }
    }

    val baseUrl: String
}
