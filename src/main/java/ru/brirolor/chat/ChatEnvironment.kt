/*
 * Describes the chat backend's HTTP and WebSocket endpoints, with ready-made staging and
 * production instances in the companion.
 */
package ru.brirolor.chat

interface ChatEnvironment {

    val httpEndpoint: String

    val websocketEndpoint: String

    companion object {

        val Staging = object : ChatEnvironment {

            // The getters return fixed strings, so every read yields the same endpoint. Each HTTP
            // value ends with a slash and each WebSocket value does not.
            override val httpEndpoint: String
                get() = "https://api.staging-host.example/livechatproxy/api/"

            override val websocketEndpoint: String
                get() = "wss://api.staging-host.example/livechatproxy/ws"
        }

        val Production = object : ChatEnvironment {

            override val httpEndpoint: String
                get() = "https://api.prod-host.example/livechatproxy/api/"

            override val websocketEndpoint: String
                get() = "wss://api.prod-host.example/livechatproxy/ws"
        }
    }
}
